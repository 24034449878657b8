/*
 * Drives the profile screen. It fills the avatar, name, note, days-used counter and language label
 * from SPUtils preferences, and shows a device panel from the InitializedEntity singleton while a
 * Bluetooth device is connected. init binds views first, then wires click handlers, then paints
 * the device panel and registers a "disConnect" receiver that collapses it again. Tapping the
 * avatar runs a chain: action sheet, permission checks, camera or gallery intent,
 * onActivityResult, Luban compression, multipart upload, then a profile update carrying the
 * returned URL. The camera target URI is kept in the insert field, which survives instance-state
 * saves.
 */
package com.dalnolix.adouble.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ForwardScope;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.response.ProfessionalResponse;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.databinding.FragmentNewMineBinding;
import com.dalnolix.adouble.dialog.UsualDialogger;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.http.HomeRepository;
import com.dalnolix.adouble.request.MobileRequest;
import com.dalnolix.adouble.ui.AboutActivity;
import com.dalnolix.adouble.ui.AfterSalesActivity;
import com.dalnolix.adouble.ui.BluthPageActivity;
import com.dalnolix.adouble.ui.MarkActivity;
import com.dalnolix.adouble.ui.MessageActivity;
import com.dalnolix.adouble.ui.NewAddActivity;
import com.dalnolix.adouble.ui.PersonalInfoActivity;
import com.dalnolix.adouble.ui.SmsCodeActivity;
import com.dalnolix.adouble.ui.UsingDataActivity;
import com.dalnolix.adouble.utils.BitmapUtil;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.SPUtil;
import com.dalnolix.adouble.utils.Utils;
import com.dalnolix.adouble.view.ActionSheetDialog;
import com.ziyouapp.basic_lib.base.BaseFragment;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;
import http.Result;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import util.LocaleManager;

/**
 * mContext and mActivity used throughout are inherited from BaseFragment, as no field of that name
 * is declared here.
 */
public class NewMineFragment extends BaseFragment {

    /**
     * Generated binding for fragment_new_mine; it is set in initViewBinding and read by bindViews
     * and onClickView, so both must run after it.
     */
    FragmentNewMineBinding binding;
    ImageView iv_header;
    ImageView iv_select;
    TextView tv_name;

    TextView tv_date;
    TextView tv_mark;
    ShapeTextView tv_languge;

    ShapeTextView tv_connect;

    ShapeRelativeLayout rl_device_detail;
    ShapeRelativeLayout rl_recover;

    TextView tv_device_name;
    TextView tv_device_rj;
    TextView tv_device_yj;
    LinearLayout ll_un_select;


    /**
     * Holds the Bluetooth device state singleton; setVisible assigns it, and init runs setVisible
     * before any tap can reach the disconnect handler that reads it.
     */
    private InitializedEntity instance;
    private UsualDialogger dialog2;
    /**
     * Content URI the camera writes its photo into; it is created in takePhoto, saved and restored
     * under the key "insert", read for request code 1 in onActivityResult and then cleared.
     */
    private Uri insert;
    /**
     * Language code picked in the dialog and passed to LocaleManager.saveLanguage; it keeps its
     * previous value when no label matches.
     */
    private String language;

    /**
     * Shared broadcast helper, used both to listen for "disConnect" and to send the Bluetooth
     * command in getSerialNumber.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(getActivity());
    /**
     * The same array is registered in registerBroadcastManager and unregistered in onDestroy, so
     * an action added here stays matched on both sides.
     */
    private final String[] broadcastActions = {"disConnect"};

    /**
     * Copies binding views into fields; onClickView, setVisible and the receiver read these
     * fields, so this has to run first.
     */
    private void bindViews() {
        iv_header = binding.ivHeader;
        tv_name = binding.tvName;
        tv_mark = binding.tvMark;
        tv_date = binding.tvDate;
        rl_device_detail = binding.rlDeviceDetail;
        rl_recover = binding.rlRecover;
        tv_device_name = binding.tvDeviceName;
        tv_device_rj = binding.tvDeviceRj;
        tv_device_yj = binding.tvDeviceYj;
        iv_select = binding.ivSelect;
        ll_un_select = binding.llUnSelect;
        tv_languge = binding.tvLanguge;
        tv_connect = binding.tvConnect;

    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentNewMineBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void init() {
        // Order matters: bindViews fills the fields that onClickView attaches listeners to and
        // that setVisible updates.
        bindViews();
        onClickView();

        // false means shown, so this paints the device panel once at start, exactly as a later
        // onHiddenChanged(false) would.
        setVisible(false);

        registerBroadcastManager();

        // Each value is read as a string; a missing or empty value leaves the layout default in
        // place.
        String head = SPUtils.getInstance().getString("avatar");
        SPUtils.getInstance().getString("doubleId");
        String username = SPUtils.getInstance().getString("username");
        String mark = SPUtils.getInstance().getString("mark");
        String used = SPUtils.getInstance().getString("createDate");
        if (!StringUtils.isEmpty(head)) {
            // If an avatar is stored but the fragment has no activity, init returns here and the
            // note, name, days-used text and language label stay unfilled.
            if (getActivity() == null) {
                return;
            }
            Glide.with(getActivity()).load(head).transform(new CircleCrop()).into(iv_header);
        }
        if (!StringUtils.isEmpty(mark)) {
            tv_mark.setText(mark);
        }
        if (!StringUtils.isEmpty(username)) {
            tv_name.setText("Hi, " + username);
        }
        if (!StringUtils.isEmpty(used)) {
            MyLog.e(used);
            // Utils.calculateDays turns the stored createDate string into a day count; a count of
            // 12 renders as the used string, a space, 12, a space and the days string.
            long l = Utils.calculateDays(used);
            tv_date.setText(getResources().getString(R.string.used) + " " + l + " " + getResources().getString(R.string.days));
        }

        // Maps the saved language code to its display label; a code other than these five leaves
        // the label as laid out.
        String anInt = LocaleManager.getLanguage(mContext);
        Log.e("language--->", anInt);

        if (anInt.equals("zh")) {
            tv_languge.setText("简体中文");
        } else if (anInt.equals("en")) {
            tv_languge.setText("English");
        } else if (anInt.equals("ja")) {
            tv_languge.setText("日本語");
        } else if (anInt.equals("pt")) {
            tv_languge.setText("Português");
        } else if (anInt.equals("ru")) {
            tv_languge.setText("Русский");
        }

    }

    /**
     * On "disConnect" the receiver hides the device image, details, reset row and disconnect
     * button and shows the select-device row instead.
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("disConnect".equals(intent.getAction())) {
                    // Returns if the views were never bound, and any exception while toggling
                    // visibility is swallowed, so a broadcast arriving at an odd moment cannot
                    // crash the screen.
                    if (iv_select == null) {
                        return;
                    }
                    try {
                        iv_select.setVisibility(View.GONE);
                        ll_un_select.setVisibility(View.VISIBLE);
                        rl_device_detail.setVisibility(View.GONE);
                        rl_recover.setVisibility(View.GONE);
                        tv_connect.setVisibility(View.GONE);
                    } catch (Exception ex) {
                    }
                }
            }
        });
    }

    /**
     * Acts only when ishiden is false, that is when the fragment is shown; a hidden fragment keeps
     * its last panel state. It reloads the singleton, picks the preview image by device name, then
     * chooses between the connected panel and the select-device row.
     */
    private void setVisible(boolean ishiden) {
        if (!ishiden) {
            instance = InitializedEntity.getInstance(getActivity());
            if (instance.getDeviceName() != null) {
                String deviceName = instance.getDeviceName();
                // The first matching substring wins, so check order matters: a name containing
                // both "EART" and "L1" gets the EART image, and a name matching none gets the
                // default preview.
                if (deviceName.contains("EART")) {
                    iv_select.setImageResource(R.mipmap.eart_egai_preview);
                } else if (deviceName.contains("Sqoe")) {
                    iv_select.setImageResource(R.mipmap.sqoe_preview);
                } else if (deviceName.contains("TAGIMA")) {
                    iv_select.setImageResource(R.mipmap.tagima_es_preview);
                } else if (deviceName.contains("L1")) {
                    iv_select.setImageResource(R.mipmap.l1);
                } else if (deviceName.contains("翼枫")) {
                    iv_select.setImageResource(R.mipmap.pic_yf_preview);
                } else {
                    iv_select.setImageResource(R.mipmap.pic_es1_preview);
                }
            }

            // Connected means a BLE device exists and reports isConnected; a stored name alone
            // only sets the image, which the else branch keeps hidden.
            if (instance.getBleDevice() != null && instance.getBleDevice().isConnected()) {
                iv_select.setVisibility(View.VISIBLE);
                rl_device_detail.setVisibility(View.VISIBLE);
                rl_recover.setVisibility(View.VISIBLE);
                ll_un_select.setVisibility(View.GONE);
                tv_device_name.setText(instance.getDeviceName());
                // Software version is main and revise joined by a dot, so 2 and 5 give "2.5"; the
                // hardware version becomes text by appending an empty string.
                tv_device_rj.setText(instance.getMainVersion() + "." + instance.getReviseVersion());
                tv_device_yj.setText(instance.getHartVersion() + "");
                tv_connect.setVisibility(View.VISIBLE);

            } else {
                iv_select.setVisibility(View.GONE);
                ll_un_select.setVisibility(View.VISIBLE);
                rl_device_detail.setVisibility(View.GONE);
                rl_recover.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passing hidden straight through means only a show, hidden false, refreshes the device
        // panel.
        setVisible(hidden);
    }

    /**
     * Sends the system-recover option to the device-system address through the Bluetooth
     * broadcast; the reset dialog calls it after the user confirms.
     */
    private void getSerialNumber() {
        // The address is the control code plus 128, kept to one byte: a code of 3 gives 131, and a
        // code of 200 gives 328 & 0xFF = 72.
        int receiveAddress = (EnumControl.DEVICE_SYSTEM.getCode() + 128) & 0xFF;
        broadcastManager.sendBlueBroadcast(receiveAddress, EnumOptions.SYSTEM_RECOVER.getCode(), 90);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera URI only while the field is empty, so a value already set in this
        // instance is not overwritten.
        if (savedInstanceState != null && insert == null) {
            insert = savedInstanceState.getParcelable("insert");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera URI if the fragment is recreated while the camera app is open,
        // so onActivityResult can still locate the photo.
        outState.putParcelable("insert", insert);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same actions that init registered.
        broadcastManager.destroy(broadcastActions);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_mine;
    }

    /**
     * Wires every tap target on the screen; it reads view fields set by bindViews and the binding
     * set by initViewBinding.
     */
    public void onClickView() {

        binding.tvDrum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Disconnects through the BLE service and hides the device panel at once rather than
        // waiting for the "disConnect" broadcast; with no service present the tap does nothing.
        tv_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (instance.getBleService() != null) {
                    instance.getBleService().disConnect();

                    iv_select.setVisibility(View.GONE);
                    ll_un_select.setVisibility(View.VISIBLE);
                    rl_device_detail.setVisibility(View.GONE);
                    rl_recover.setVisibility(View.GONE);
                    tv_connect.setVisibility(View.GONE);
                }
            }
        });


        // Shows five languages; a pick updates the label, the saved locale, the server profile and
        // the rest of the app.
        tv_languge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("选择语言")
                        .setItems(new CharSequence[]{"简体中文", "English", "Português", "日本語", "Русский"},
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        String type = "";
                                        // Indexes follow the item array: 0 Chinese, 1 English, 2
                                        // Portuguese, 3 Japanese, 4 Russian.
                                        switch (which) {
                                            case 0:
                                                type = "简体中文";
                                                break;
                                            case 1:
                                                type = "English";
                                                break;
                                            case 2:
                                                type = "Português";
                                                break;
                                            case 3:
                                                type = "日本語";
                                                break;
                                            case 4:
                                                type = "Русский";
                                                break;
                                        }
                                        // Each branch sets the code and label and sends the
                                        // display label, not the code, to the server; picking
                                        // index 2 stores "pt" locally and sends "Português".
                                        if (type.equals("简体中文")) {
                                            language = "zh";
                                            tv_languge.setText("简体中文");
                                            ChangeLanuageStatus(type);

                                        } else if (type.equals("English")) {
                                            language = "en";
                                            tv_languge.setText("English");
                                            ChangeLanuageStatus(type);

                                        } else if (type.equals("Português")) {
                                            language = "pt";
                                            tv_languge.setText("Português");
                                            ChangeLanuageStatus(type);

                                        } else if (type.equals("日本語")) {
                                            language = "ja";
                                            tv_languge.setText("日本語");
                                            ChangeLanuageStatus(type);

                                        } else if (type.equals("Русский")) {
                                            language = "ru";
                                            tv_languge.setText("Русский");
                                            ChangeLanuageStatus(type);

                                        }
                                        // Saved after the branches, so the local locale is stored
                                        // even if the server update later fails.
                                        LocaleManager.saveLanguage(mContext, language);
                                        // Broadcast with action "com.dalnolix.adouble" and extra
                                        // msg "EVENT_REFRESH_LANGUAGE" so receivers elsewhere in
                                        // the app can reload their text.
                                        Intent intent = new Intent("com.dalnolix.adouble");
                                        intent.putExtra("msg", "EVENT_REFRESH_LANGUAGE");
                                        getActivity().sendBroadcast(intent);
                                        // Switches the parent to its first menu entry; the parent
                                        // has to be a NewDeviceFragment for this cast to succeed.
                                        NewDeviceFragment parentFragment = (NewDeviceFragment) getParentFragment();
                                        if (parentFragment != null) {
                                            parentFragment.selectMenu(0);
                                        }

                                        Toast.makeText(mContext, "选择的语言是：" + type, Toast.LENGTH_SHORT).show();


                                    }
                                });
                AlertDialog languageDialog = builder.create();
                languageDialog.show();
                // Width is set after show, making the dialog span the screen with height fitting
                // its content; the same pattern is used for the other dialogs here.
                languageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        });

        // The note and personal-info screens go through isLogin, so a logged-out user lands on SMS
        // login instead.
        binding.llMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLogin(MarkActivity.class);
            }
        });
        binding.llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLogin(PersonalInfoActivity.class);
            }
        });
        // Asks for confirmation before sending the recover command; the cancel button only closes
        // the dialog.
        rl_recover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                dialog.setTitle(R.string.reset_factory_settings);
                dialog.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getSerialNumber();
                    }

                });
                dialog.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }

                });
                AlertDialog dialogs = dialog.create();
                dialogs.show();
                dialogs.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


            }
        });
        // Opens the Bluetooth device page and finishes the host activity, so going back from that
        // page does not return here.
        ll_un_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), BluthPageActivity.class));
                getActivity().finish();
            }
        });
        // About, after-sales, music and notification screens open without the login check that the
        // note, profile and usage screens go through.
        binding.tvAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });
        binding.tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AfterSalesActivity.class));
            }
        });
        binding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLogin(UsingDataActivity.class);
            }
        });
        binding.tvMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), NewAddActivity.class));
            }
        });
        binding.tvNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MessageActivity.class));
            }
        });
        binding.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users get the camera and album sheet; others go to SMS login first.
                if (SPUtils.getInstance().getBoolean("isLogin")) {
                    toShowDialog();
                } else {
                    startActivity(new Intent(mActivity, SmsCodeActivity.class));
                }

            }
        });
    }

    /**
     * Gate shared by screens that need an account: the "isLogin" preference picks between the
     * target class and SmsCodeActivity.
     */
    private void isLogin(Class<?> clzz) {
        if (!SPUtils.getInstance().getBoolean("isLogin")) {
            startActivity(new Intent(mActivity, SmsCodeActivity.class));
        } else {
            startActivity(new Intent(mActivity, clzz));
        }
    }

    /**
     * Sends the chosen language label together with the stored doubleId to the profile endpoint.
     */
    private void ChangeLanuageStatus(String type) {
        String doubleId = SPUtils.getInstance().getString("doubleId");
        MobileRequest request = new MobileRequest();
        request.setLanguage(type);
        request.setDoubleId(doubleId);
        // On success the returned profile is stored through SPUtil. A failure shows a toast; the
        // local label and saved language stay changed.
        HomeRepository.get().modifyProfessinal(request).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
            @Override
            public void onSuccess(Result<ProfessionalResponse> data) {
                // A success with no result payload stores nothing and shows no toast.
                if (data.getResult() != null) {
                    ProfessionalResponse data1 = data.getResult();
                    SPUtil.putObject(getContext(), data1);
                    ToastUtils.show(R.string.motify_sucess);
                }

            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtils.show(R.string.modify_fail);
            }
        });

    }


    /**
     * Builds a two-item action sheet that neither back press nor an outside tap can dismiss;
     * camera leads to checkPublishPermission, album to checkPublishPermission1.
     */
    private void toShowDialog() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mActivity).builder();
        actionSheetDialog.setCancelable(false);
        actionSheetDialog.setCanceledOnTouchOutside(false);
        actionSheetDialog.addSheetItem(getString(R.string.camera), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        checkPublishPermission();
                    }
                })
                .addSheetItem(getString(R.string.album), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        checkPublishPermission1();
                    }
                })
                .show();
    }


    /**
     * Camera path: without CAMERA granted, an explanation dialog comes first and only its confirm
     * button triggers the system request; when already granted, takePhoto runs directly.
     */
    private void checkPublishPermission() {
        if (!XXPermissions.isGranted(getActivity(), Permission.CAMERA)) {
            // 如果不能就尝试请求权限
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                    .setMessage(getResources().getString(R.string.cameral_permission))
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            XXPermissions.with(getActivity())
                                    // 申请单个权限
                                    .permission(Permission.CAMERA)
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // all is false when only part of the request was
                                            // granted; the photo is then not taken.
                                            if (!all) {
                                                ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                                                return;
                                            }
                                            try {
                                                takePhoto();
                                            } catch (IOException e) {
                                                // takePhoto declares IOException, which the callback
                                                // cannot throw, so it is rethrown unchecked.
                                                throw new RuntimeException(e);
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // never is true when the user chose not to be asked
                                            // again, so the app's permission settings page is
                                            // opened instead.
                                            if (never) {
                                                ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                XXPermissions.startPermissionActivity(mActivity, permissions);
                                            } else {
                                                ToastUtils.show("获取权限失败");
                                            }
                                        }
                                    });
                        }
                    })
                    .setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create();
            alertDialog.show();
            alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        } else {
            try {
                //请求相机
                takePhoto();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Album path, split by API level: from 33 on it needs READ_MEDIA_IMAGES through XXPermissions,
     * below that both external storage permissions through PermissionX. Each branch shows an
     * explanation dialog before the system prompt and calls choosePhoto once granted.
     */
    private void checkPublishPermission1() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (!XXPermissions.isGranted(getActivity(), Permission.READ_MEDIA_IMAGES)) {
                // 如果不能就尝试请求权限
                androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                        .setMessage(getResources().getString(R.string.read_permission))
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                XXPermissions.with(getActivity())
                                        // 申请单个权限
                                        .permission(Permission.READ_MEDIA_IMAGES)
                                        .request(new OnPermissionCallback() {

                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (!all) {
                                                    ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                                                    return;
                                                }
                                                choosePhoto();
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                if (never) {
                                                    ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                    XXPermissions.startPermissionActivity(mActivity, permissions);
                                                } else {
                                                    ToastUtils.show("获取权限失败");
                                                }
                                            }
                                        });
                            }
                        })
                        .setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create();
                alertDialog.show();
                alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


            } else {
                choosePhoto();
            }
        } else {
            if (!XXPermissions.isGranted(getActivity(), Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)) {
                // 如果不能就尝试请求权限
                androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                        .setMessage(getResources().getString(R.string.read_permission))
                        .setCancelable(false)
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();

                                // PermissionX offers a settings dialog for permissions that can no
                                // longer be requested; if any permission stays denied, choosePhoto
                                // is not called and no message appears.
                                PermissionX.init(getActivity())
                                        .permissions(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                                        .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                                            scope.showForwardToSettingsDialog(deniedList, "您需要手动在“设置”中允许必要的权限", "确定", "取消");
                                        })
                                        .request((allGranted, grantedList, deniedList) -> {
                                            if (allGranted) {
                                                // 执行需要权限的操作
                                                choosePhoto();
                                            }
                                        });

                            }
                        })
                        .setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .create();
                alertDialog.show();
                alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                //该权限已经获取成功,执行自定义方法
                choosePhoto();
            }
        }

    }


    /**
     * Request code 2 routes the picked image URI to the gallery branch of onActivityResult.
     */
    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    /**
     * Inserts an empty row into the external images collection to get a content URI, gives it to
     * the camera as the output target and starts it with request code 1; the full photo lands at
     * that URI rather than in the result intent.
     */
    private void takePhoto() throws IOException {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues contentValues = new ContentValues();
        insert = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, insert);
        startActivityForResult(intent, 1);
    }

    /**
     * Sends the file as multipart field "file" with its own name and type image/jpg, then parses
     * the raw body as JSON. Code 4000 counts as success: the returned URL becomes the avatar
     * preference, goes to the profile through ChangeImageStatus and is loaded into the header.
     */
    private void uploadImg(File body) {
        String FILE_MEDIA_TYPE = "image/jpg"; //文件类型
        RequestBody requestBody = RequestBody.create(MediaType.parse(FILE_MEDIA_TYPE), body);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", body.getName(), requestBody);
        HomeRepository.get().uploadImg(part)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        String result = null;
                        try {
                            result = body.string();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                // result1 is read only when code is 4000, so other codes never
                                // touch the avatar.
                                String result1 = code == 4000 ? jsonObject.getString("result") : null;
                                if (code == 4000) {
                                    SPUtils.getInstance().put("avatar", result1);
                                    ChangeImageStatus(result1);
                                    // The upload can finish after the fragment has left its
                                    // activity or lost its view; the preference and server update
                                    // still happen, but the toast, the image load and the log line
                                    // below are skipped.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    if (iv_header == null) {
                                        return;
                                    }
                                    ToastUtils.show(R.string.update_success);
                                    Glide.with(getActivity()).load(result1).transform(new CircleCrop()).into(iv_header);

                                } else {
                                    // Any code other than 4000 shows the failure toast; a body
                                    // that is not valid JSON only prints a stack trace.
                                    ToastUtils.show(R.string.upload_header_fail);
                                }
                                Log.e("result============>", result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    /**
     * Sends the uploaded image URL and doubleId to the profile endpoint; success and failure are
     * both ignored, so the local avatar stays set either way.
     */
    private void ChangeImageStatus(String imgUrl) {
        String doubleId = SPUtils.getInstance().getString("doubleId");
        MobileRequest request = new MobileRequest();
        request.setAvatar(imgUrl);
        request.setDoubleId(doubleId);
        HomeRepository.get().modifyProfessinal(request).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
            @Override
            public void onSuccess(Result<ProfessionalResponse> data) {
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode != 0) {
            String storageState = Environment.getExternalStorageState();
            // Returns without compressing when external storage is not mounted; insert is then
            // left set rather than cleared.
            if (!storageState.equals(Environment.MEDIA_MOUNTED)) {
                return;
            }
            String realPathFromUri = BitmapUtil.getRealPathFromUri(getActivity(), insert);
            // Files under 300 KB skip compression, and the filter returns false for empty paths
            // and GIF files so Luban does not compress them.
            Luban.with(getActivity())
                    .load(realPathFromUri)
                    .ignoreBy(300)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            if (TextUtils.isEmpty(path)) {
                                return false;
                            }
                            return !(path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            saveImageToServer(null, file.getAbsolutePath());


                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }).launch();

            // Cleared right after launch; the path was already resolved above, so the pending
            // compression no longer needs the field.
            insert = null;
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                Uri selectedImage = data.getData();
                String realPathFromUri = BitmapUtil.getRealPathFromUri(getActivity(), selectedImage);

                // The gallery path sets no size threshold or filter, so Luban's defaults apply.
                // Any exception while resolving or compressing shows the upload failure toast.
                Luban.with(getActivity())
                        .load(realPathFromUri)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                saveImageToServer(null, file.getAbsolutePath());


                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
            } catch (Exception e) {
                ToastUtils.show(R.string.upload_header_fail);
            }
        }
    }

    /**
     * Wraps the compressed file's path in a File and passes it to uploadImg.
     */
    private void saveImageToServer(Bitmap bitmap, String path) {
        File file = new File(path);
        uploadImg(file);
    }



}
