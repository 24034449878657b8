/*
 * Dialog subclass that only forwards its three constructors to Dialog and adds no behaviour. The
 * protected constructor also sets whether the dialog can be cancelled and a cancel listener.
 */
package com.dalnolix.adouble.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PermissionToSettingDialog extends Dialog {
    public PermissionToSettingDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * themeResId selects the style resource that the dialog uses.
     */
    public PermissionToSettingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PermissionToSettingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


}
