/*
 * Callback for a PubilcListWindow: item click with index, or cancel.
 */
package com.dalnolix.adouble.view;

public interface OnPopListItemListener {
    void onPopItemClick(PubilcListWindow pubilcListWindow_left, int i);

    void onCancleClick(PubilcListWindow pubilcListWindow_left);
}
