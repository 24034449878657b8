/*
 * Gives typed access to the item_new_cloud layout, whose root is a ShapeRelativeLayout from the
 * com.hjq.shape library. It also holds two image views, a LinearLayout, a ShapeLinearLayout, a
 * ShapeTextView and five TextViews. inflate builds the tree and passes the root to bind. bind
 * checks all ten child IDs one after another and builds the instance only when every one is found.
 * The first ID that fails stops the lookups and is named in a NullPointerException.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dalnolix.adouble.R;

public final class ItemNewCloudBinding implements ViewBinding {
    /**
     * Unlike the LinearLayout and RelativeLayout roots of the other item layouts, this root is a
     * ShapeRelativeLayout, and getRoot returns that type.
     */
    @NonNull
    private final ShapeRelativeLayout rootView;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final LinearLayout llCollect;

    @NonNull
    public final ShapeLinearLayout llSpl;

    @NonNull
    public final TextView tvCloudName;

    @NonNull
    public final TextView tvCloudUser;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final ShapeTextView tvD;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvSend;

    private ItemNewCloudBinding(@NonNull ShapeRelativeLayout rootView, @NonNull ImageView ivCollect,
            @NonNull ImageView ivHeader, @NonNull LinearLayout llCollect,
            @NonNull ShapeLinearLayout llSpl, @NonNull TextView tvCloudName,
            @NonNull TextView tvCloudUser, @NonNull TextView tvCollect, @NonNull ShapeTextView tvD,
            @NonNull TextView tvDownload, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.ivCollect = ivCollect;
        this.ivHeader = ivHeader;
        this.llCollect = llCollect;
        this.llSpl = llSpl;
        this.tvCloudName = tvCloudName;
        this.tvCloudUser = tvCloudUser;
        this.tvCollect = tvCollect;
        this.tvD = tvD;
        this.tvDownload = tvDownload;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public ShapeRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewCloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewCloudBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters while inflating. Attaching is done by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_new_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewCloudBinding bind(@NonNull View rootView) {
        int id;
        // The ten lookups run in field order from iv_collect to tv_send. If tv_collect and tv_send
        // are both missing, the break happens at tv_collect, so only tv_collect is named.
        missingId: {
            id = R.id.iv_collect;
            ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.ll_collect;
            LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
            if (llCollect == null) {
                break missingId;
            }

            id = R.id.ll_spl;
            // The result type comes from the assignment. A view with this ID of another class
            // throws ClassCastException here, not the missing-ID exception.
            ShapeLinearLayout llSpl = ViewBindings.findChildViewById(rootView, id);
            if (llSpl == null) {
                break missingId;
            }

            id = R.id.tv_cloud_name;
            TextView tvCloudName = ViewBindings.findChildViewById(rootView, id);
            if (tvCloudName == null) {
                break missingId;
            }

            id = R.id.tv_cloud_user;
            TextView tvCloudUser = ViewBindings.findChildViewById(rootView, id);
            if (tvCloudUser == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_d;
            // Same rule as ll_spl: the view under tv_d must be a ShapeTextView, not just any
            // TextView.
            ShapeTextView tvD = ViewBindings.findChildViewById(rootView, id);
            if (tvD == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // The root must be a ShapeRelativeLayout, or this cast throws ClassCastException after
            // every lookup has passed.
            return new ItemNewCloudBinding((ShapeRelativeLayout) rootView, ivCollect, ivHeader,
                    llCollect, llSpl, tvCloudName, tvCloudUser, tvCollect, tvD, tvDownload, tvSend);
        }
        // The failed ID is turned into its resource name, such as package:id/tv_send, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
