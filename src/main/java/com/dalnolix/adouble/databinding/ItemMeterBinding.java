/*
 * Gives typed access to the views of the item_meter layout. Either inflate method builds the view
 * tree and passes its root to bind, which finds the icon and the text view by ID and keeps them
 * with the root in a new instance. The references are final and set once in the constructor, so
 * each instance stays tied to the one tree it was built from.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnolix.adouble.R;

public final class ItemMeterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvMeter;

    private ItemMeterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
            @NonNull TextView tvMeter) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvMeter = tvMeter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the parent only supplies layout parameters. The addView below does
        // the attaching, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_meter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeterBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID tried, so a break reports the first view that is not found,
        // in the order the fields are checked.
        missingId: {
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_meter;
            TextView tvMeter = ViewBindings.findChildViewById(rootView, id);
            if (tvMeter == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the tree is not a LinearLayout.
            return new ItemMeterBinding((LinearLayout) rootView, ivSelect, tvMeter);
        }
        // getResourceName gives text of the form package:id/tv_meter for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
