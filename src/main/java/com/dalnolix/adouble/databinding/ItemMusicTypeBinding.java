/*
 * Gives typed access to the item_music_type layout: three image views, a text view and the root
 * itself. inflate builds the tree and passes the root to bind, which finds each child by ID in a
 * fixed order. It fails with one exception that names the first view not found. Both llBgType and
 * getRoot give the same LinearLayout object.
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

public final class ItemMusicTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addIcon;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final ImageView light;

    @NonNull
    public final LinearLayout llBgType;

    @NonNull
    public final TextView tvType;

    private ItemMusicTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIcon,
            @NonNull ImageView bg, @NonNull ImageView light, @NonNull LinearLayout llBgType,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.addIcon = addIcon;
        this.bg = bg;
        this.light = light;
        this.llBgType = llBgType;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. A true attachToParent attaches the view
        // through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_music_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicTypeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run add_icon, bg, light, tv_type. If both light and tv_type are missing, id
        // still holds light when the break happens, so the message names light.
        missingId: {
            id = R.id.add_icon;
            ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
            if (addIcon == null) {
                break missingId;
            }

            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.light;
            ImageView light = ViewBindings.findChildViewById(rootView, id);
            if (light == null) {
                break missingId;
            }

            // llBgType is the root cast to LinearLayout rather than a view found by ID, so it can
            // never be reported as missing. A root of another type fails here with
            // ClassCastException.
            LinearLayout llBgType = (LinearLayout) rootView;

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field. It is the same object as
            // llBgType.
            return new ItemMusicTypeBinding((LinearLayout) rootView, addIcon, bg, light, llBgType,
                    tvType);
        }
        // The ID that failed becomes a name such as package:id/tv_type in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
