/*
 * Activity with no content of its own: it reports layout id 0, returns no view binding and does
 * nothing in initView.
 */
package com.dalnolix.adouble;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.ziyouapp.basic_lib.base.BaseActivity;

public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }


}
