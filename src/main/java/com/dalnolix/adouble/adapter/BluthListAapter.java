/*
 * Renders scanned Bluetooth devices (BleRssiDevice). Each row shows the device name, a preview
 * picture chosen from that name, and a check icon when the device is selected. The picture comes
 * from substring tests on the name in a fixed order, then a check against Config.DEVICE_NAMES,
 * then a default. Both the named and the unnamed branch set the text, the picture and the check
 * icon, so a recycled row never keeps the previous device's values.
 */
package com.dalnolix.adouble.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.ble.BleRssiDevice;
import com.dalnolix.adouble.utils.MyArrayUtils;

import util.Config;

public class BluthListAapter extends BaseQuickAdapter<BleRssiDevice, BaseViewHolder> {
    public BluthListAapter() {
        super(R.layout.devices);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleRssiDevice item) {
        String bleName = item.getBleName();
        // Rows whose device has a null or empty name show no name and the default image.
        if (!TextUtils.isEmpty(bleName)) {
            TextView tv_blueth = helper.getView(R.id.tv_blueth);
            ImageView bluth_image = helper.getView(R.id.bluth_image);
            ImageView icon_bluth_select = helper.getView(R.id.icon_bluth_select);
            boolean selected = item.getSelected();

            // The tests are case-sensitive substring matches, and the first match wins. For
            // example, a name containing both "Smart" and "G0 Pro" gets the smart picture. The
            // first three tests all give the same picture. "TAGIMA" is reached only when "Tagima"
            // is absent: "TAGIMA ES" fails the "Tagima" test and gets the TAGIMA preview.
            if (bleName.contains("Smart 1S")) {
                bluth_image.setImageResource(R.mipmap.double_smart1);
            } else if (bleName.contains("Smart")) {
                bluth_image.setImageResource(R.mipmap.double_smart1);
            } else if (bleName.contains("smart")) {
                bluth_image.setImageResource(R.mipmap.double_smart1);
            } else if (bleName.contains("G0 Pro")) {
                bluth_image.setImageResource(R.mipmap.double_g0_pro);
            } else if (bleName.contains("NATASHA-NS3")) {
                bluth_image.setImageResource(R.mipmap.double_natasha_ns3);
            } else if (bleName.contains("Tagima")) {
                bluth_image.setImageResource(R.mipmap.tagima);
            } else if (bleName.contains("L1")) {
                bluth_image.setImageResource(R.mipmap.l1);
            } else if (bleName.contains("SK1")) {
                bluth_image.setImageResource(R.mipmap.sk1);
            } else if (bleName.contains("EART")) {
                bluth_image.setImageResource(R.mipmap.eart_egai_preview);
            } else if (bleName.contains("\u7ffc\u67ab")) {
                bluth_image.setImageResource(R.mipmap.pic_yf_preview);
            } else if (bleName.contains("Sqoe")) {
                bluth_image.setImageResource(R.mipmap.sqoe_preview);
            } else if (bleName.contains("TAGIMA")) {
                bluth_image.setImageResource(R.mipmap.tagima_es_preview);
            } else {
                // Only names that pass none of the substring tests get here. Those found in
                // Config.DEVICE_NAMES through MyArrayUtils.contains get the generic preview; all
                // others get the default picture.
                if (MyArrayUtils.contains(Config.DEVICE_NAMES, bleName)){
                    bluth_image.setImageResource(R.mipmap.pic_es1_preview);
                }else {
                    bluth_image.setImageResource(R.mipmap.double_default);
                }
            }

            if (selected) {
                icon_bluth_select.setVisibility(View.VISIBLE);
            } else {
                icon_bluth_select.setVisibility(View.GONE);
            }

            tv_blueth.setText(bleName);
        } else {
            ((TextView) helper.getView(R.id.tv_blueth)).setText("");
            ((ImageView) helper.getView(R.id.bluth_image)).setImageResource(R.mipmap.double_default);
            // The check icon still follows getSelected here, so an unnamed device can also be
            // shown as selected.
            helper.getView(R.id.icon_bluth_select).setVisibility(item.getSelected() ? View.VISIBLE : View.GONE);
        }
    }
}
