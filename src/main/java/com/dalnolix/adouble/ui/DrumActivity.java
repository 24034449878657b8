/*
 * Declares a BaseActivity whose layout id is 0, whose initView does nothing and whose view binding
 * is null.
 */
package com.dalnolix.adouble.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.ziyouapp.basic_lib.base.BaseActivity;

public class DrumActivity extends BaseActivity{
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle bundle) {

    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        return null;
    }

}
