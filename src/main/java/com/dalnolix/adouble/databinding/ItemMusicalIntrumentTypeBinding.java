/*
 * Wraps the root of the item_musical_intrument_type layout, which gives no child views to look up.
 * inflate builds the tree and passes the root to bind, which only checks it for null and casts it.
 */
package com.dalnolix.adouble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnolix.adouble.R;

public final class ItemMusicalIntrumentTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemMusicalIntrumentTypeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicalIntrumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicalIntrumentTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. A true attachToParent needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.item_musical_intrument_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicalIntrumentTypeBinding bind(@NonNull View rootView) {
        // Casting null does not fail, so without this check a null root would be stored and
        // getRoot would break its non-null contract.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemMusicalIntrumentTypeBinding((LinearLayout) rootView);
    }
}
