/*
 * initView only binds the views and attaches the row click handlers. Every value shown is read
 * from the default SPUtils store in onResume instead, so a value saved on an edit screen appears
 * as soon as the user comes back. The password row chooses its target screen from a stored flag at
 * click time, not when the screen is built.
 */
package com.dalnolix.adouble.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.adouble.ChangeProfessionActivity;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import util.GlideUtils;

/**
 * 个人信息: 显示登录时存进 SPUtils 的头像、doubleId、昵称、手机号和邮箱, 每一行进入对应的修改页面
 * (昵称、职业、手机号、邮箱、密码、注销账号). 从修改页面回来时重新读取.
 */
public class PersonalInfoActivity extends BaseActivity {
    HeaderViewBgWhiteBack head_view_back;
    CircleImageView iv_check_header;
    TextView tv_double_id, tv_fix_nick, tv_change_mobile, tv_email;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        head_view_back = findViewById(R.id.head_view_back);
        iv_check_header = findViewById(R.id.iv_check_header);
        tv_double_id = findViewById(R.id.tv_double_id);
        tv_fix_nick = findViewById(R.id.tv_fix_nick);
        tv_change_mobile = findViewById(R.id.tv_change_mobile);
        tv_email = findViewById(R.id.tv_email);
        head_view_back.setTitle(getString(R.string.personal_info));
        head_view_back.invisibleCond();
        onClickView();
    }

    private void onClickView() {
        findViewById(R.id.rl_fix_nick).setOnClickListener(v -> {
            // ChangeNickActivity 用 "nick" 作输入框提示
            Intent intent = new Intent(this, ChangeNickActivity.class);
            // The nickname is read when the row is clicked, so the edit screen gets the latest
            // saved value, not the one from when this screen opened.
            intent.putExtra("nick", SPUtils.getInstance().getString("username"));
            startActivity(intent);
        });
        // The profession, phone, email and cancellation rows open their screens with no extras.
        findViewById(R.id.rl_check_profession).setOnClickListener(v -> startActivity(new Intent(this, ChangeProfessionActivity.class)));
        findViewById(R.id.rl_tel).setOnClickListener(v -> startActivity(new Intent(this, CheckNumActivity.class)));
        findViewById(R.id.rl_email).setOnClickListener(v -> startActivity(new Intent(this, UpdateEmailActivity.class)));
        findViewById(R.id.rl_pwd).setOnClickListener(v -> {
            // SetPwdActivity 设置成功后记下 isSetPwd, 之后改密码要输入旧密码
            if (SPUtils.getInstance().getBoolean("isSetPwd")) {
                startActivity(new Intent(this, UpdatePasswordActivity.class));
            } else {
                Intent intent = new Intent(this, SetPwdActivity.class);
                // SetPwdActivity gets the stored doubleId as an extra; UpdatePasswordActivity gets
                // no extras.
                intent.putExtra("doubleId", SPUtils.getInstance().getString("doubleId"));
                startActivity(intent);
            }
        });
        findViewById(R.id.rl_cancellation).setOnClickListener(v -> startActivity(new Intent(this, CancellationActivity.class)));
    }

    @Override
    protected void onResume() {
        // onResume also runs on the first display, so filling the fields here covers both the
        // first open and every return from an edit screen.
        super.onResume();
        SPUtils preferences = SPUtils.getInstance();
        String avatar = preferences.getString("avatar");
        // An empty avatar skips the load and keeps whatever image the view already has.
        if (!TextUtils.isEmpty(avatar)) {
            GlideUtils.loadImageView(this, avatar, iv_check_header);
        }
        // SPUtils.getString returns an empty string for a missing key, so an account with no
        // stored values shows "ID: " and empty rows.
        tv_double_id.setText("ID: " + preferences.getString("doubleId"));
        tv_fix_nick.setText(preferences.getString("username"));
        tv_change_mobile.setText(preferences.getString("phone"));
        tv_email.setText(preferences.getString("email"));
    }
}
