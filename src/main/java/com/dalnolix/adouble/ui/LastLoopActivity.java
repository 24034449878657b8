/*
 * An activity on BaseActivity whose layout id hook returns 0 and whose initView does nothing.
 */
package com.dalnolix.adouble.ui;

import android.os.Bundle;

import com.ziyouapp.basic_lib.base.BaseActivity;

public class LastLoopActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
