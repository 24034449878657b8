/*
 * Gives typed access to the item_new_add_preset layout: a LinearLayout, a ShapeRelativeLayout and
 * a ShapeTextView from the com.hjq.shape library, and a name TextView. inflate builds the tree and
 * passes the root to bind. bind finds the four views by ID in field order and puts them in a new
 * instance together with the root. If a view is missing, nothing is built, and the exception names
 * the first ID that was not found.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.R;

public final class ItemNewAddPresetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final ShapeRelativeLayout sllPreset;

    @NonNull
    public final ShapeTextView stvPresetIndex;

    @NonNull
    public final TextView tvPresetName;

    private ItemNewAddPresetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRight,
            @NonNull ShapeRelativeLayout sllPreset, @NonNull ShapeTextView stvPresetIndex,
            @NonNull TextView tvPresetName) {
        this.rootView = rootView;
        this.llRight = llRight;
        this.sllPreset = sllPreset;
        this.stvPresetIndex = stvPresetIndex;
        this.tvPresetName = tvPresetName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewAddPresetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewAddPresetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. A true attachToParent attaches the view
        // through addView, so it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_new_add_preset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewAddPresetBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run ll_right, sll_preset, stv_preset_index, tv_preset_name. id keeps the one
        // that failed.
        missingId: {
            id = R.id.ll_right;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.sll_preset;
            // findChildViewById is generic, so a view under this ID that is not a
            // ShapeRelativeLayout fails with ClassCastException on assignment instead of reaching
            // the missing-ID message.
            ShapeRelativeLayout sllPreset = ViewBindings.findChildViewById(rootView, id);
            if (sllPreset == null) {
                break missingId;
            }

            id = R.id.stv_preset_index;
            ShapeTextView stvPresetIndex = ViewBindings.findChildViewById(rootView, id);
            if (stvPresetIndex == null) {
                break missingId;
            }

            id = R.id.tv_preset_name;
            TextView tvPresetName = ViewBindings.findChildViewById(rootView, id);
            if (tvPresetName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // four lookups have succeeded.
            return new ItemNewAddPresetBinding((LinearLayout) rootView, llRight, sllPreset,
                    stvPresetIndex, tvPresetName);
        }
        // The message carries the resource name of the failed ID, of the form
        // package:id/tv_preset_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
