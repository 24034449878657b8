/*
 * Shows one row per BluetoothDevice, writing only the device's name into the row's text view.
 */
package com.dalnolix.adouble.adapter;

import android.bluetooth.BluetoothDevice;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;

public class MusicalnstrumentTypeAapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {


    public MusicalnstrumentTypeAapter() {
        super(R.layout.item_musical_intrument_type);
    }


    @Override
    protected void convert(BaseViewHolder helper, BluetoothDevice item) {
        TextView tv_blueth = helper.getView(R.id.tv_blueth);
        // The name comes straight from the device, so a null name leaves the text empty.
        tv_blueth.setText(item.getName());
    }
}
