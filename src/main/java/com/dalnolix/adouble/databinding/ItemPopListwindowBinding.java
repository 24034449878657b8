/*
 * Gives typed access to the item_pop_listwindow layout: one TextView under a LinearLayout root.
 * inflate builds the tree and passes the root to bind, which finds that view by ID and throws if
 * it is not there.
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

import com.dalnolix.adouble.R;

public final class ItemPopListwindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView popListItem;

    private ItemPopListwindowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView popListItem) {
        this.rootView = rootView;
        this.popListItem = popListItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopListwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopListwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. A true attachToParent needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.item_pop_listwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopListwindowBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup happens here, so a break always means pop_list_item was not found.
        missingId: {
            id = R.id.pop_list_item;
            TextView popListItem = ViewBindings.findChildViewById(rootView, id);
            if (popListItem == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemPopListwindowBinding((LinearLayout) rootView, popListItem);
        }
        // Turns the ID into a name of the form package:id/pop_list_item for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
