/*
 * Shows an eight-band equalizer as eight vertical sliders and sets each slider's position from the
 * stored gain of the active preset. Each slider move sends that band's new gain to the device and
 * writes it back into the stored data. The active preset is the custom bean when the preset index
 * equals the preset count; otherwise it is the entry at that index in the list of all effect data.
 * Its EQ bands come from the pedal whose effect type is 7. Slider progress 0..100 and gain -24..24
 * dB convert through Utils.mapValue, and save() updates the outgoing packet, EQManager's current
 * EQ and the preset's band bean together.
 */
package com.dalnolix.adouble.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.bean.EQBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.entity.EQEntity;
import com.dalnolix.adouble.entity.MainEQDTO;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.Utils;
import com.dalnolix.adouble.view.VerticalSeekBar;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class EARTFragment1 extends RxFragment {
    /**
     * One slider per band, in band order: seekbar1 is band index 0 and seekbar8 is band index 7.
     */
    VerticalSeekBar seekbar1;
    VerticalSeekBar seekbar2;
    VerticalSeekBar seekbar3;
    VerticalSeekBar seekbar4;
    VerticalSeekBar seekbar5;
    VerticalSeekBar seekbar6;
    VerticalSeekBar seekbar7;
    VerticalSeekBar seekbar8;
    /**
     * Shows the gain and center frequency of the band changed last.
     */
    TextView tv_number;
    LinearLayout ll_shape;

    /**
     * Shared singleton holding the preset index, preset count and preset data that getEqBeans and
     * save read.
     */
    InitializedEntity initializedEntity;

    /**
     * Holds the current EQ, whose band list save() updates alongside the preset data.
     */
    EQManager eqManager;
    private BroadcastManager broadcastManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int orientation = getResources().getConfiguration().orientation;

        initializedEntity = InitializedEntity.getInstance(getActivity());
        eqManager = EQManager.getInstance(getActivity());
        broadcastManager = BroadcastManager.getInstance(getActivity());
        // attachToRoot is false because the fragment's view is attached to the container by the
        // fragment manager, not here.
        View inflate = inflater.inflate(R.layout.fragment_master3, container, false);

        ll_shape = inflate.findViewById(R.id.ll_shape);
        tv_number = inflate.findViewById(R.id.tv_number);

        seekbar1 = inflate.findViewById(R.id.seekbar1);
        seekbar2 = inflate.findViewById(R.id.seekbar2);
        seekbar3 = inflate.findViewById(R.id.seekbar3);
        seekbar4 = inflate.findViewById(R.id.seekbar4);
        seekbar5 = inflate.findViewById(R.id.seekbar5);
        seekbar6 = inflate.findViewById(R.id.seekbar6);
        seekbar7 = inflate.findViewById(R.id.seekbar7);
        seekbar8 = inflate.findViewById(R.id.seekbar8);

        // Empty when the active preset has no type-7 pedal; otherwise indexes 0..7 are read below,
        // so a list shorter than eight throws IndexOutOfBoundsException.
        List<EQBean> eqBeanList = getEqBeans();
        if (!eqBeanList.isEmpty()) {
            // Positions are set before any listener is attached, so loading the stored gains does
            // not call save() or send packets.
            seekbar1.setProgress(dBToProgress(eqBeanList.get(0).getGainDB()));
            seekbar2.setProgress(dBToProgress(eqBeanList.get(1).getGainDB()));
            seekbar3.setProgress(dBToProgress(eqBeanList.get(2).getGainDB()));
            seekbar4.setProgress(dBToProgress(eqBeanList.get(3).getGainDB()));
            seekbar5.setProgress(dBToProgress(eqBeanList.get(4).getGainDB()));
            seekbar6.setProgress(dBToProgress(eqBeanList.get(5).getGainDB()));
            seekbar7.setProgress(dBToProgress(eqBeanList.get(6).getGainDB()));
            seekbar8.setProgress(dBToProgress(eqBeanList.get(7).getGainDB()));

            // Every progress change, from the user or from code since fromUser is not checked,
            // converts to dB, truncates toward zero by the int cast (a mapped -3.7 becomes -3) and
            // saves band 0; the seven listeners below differ only in the band index.
            seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    float value = progressToDB(progress);
                    save((int) value, 0);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    float value = progressToDB(progress);
                    save((int) value, 1);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            seekbar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    float value = progressToDB(progress);
                    save((int) value, 2);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            seekbar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    float value = progressToDB(progress);
                    save((int) value, 3);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            seekbar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    float value = progressToDB(progress);
                    save((int) value, 4);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            seekbar6.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    float value = progressToDB(progress);
                    save((int) value, 5);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            seekbar7.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    float value = progressToDB(progress);
                    save((int) value, 6);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            seekbar8.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    float value = progressToDB(progress);
                    save((int) value, 7);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            initData();
        } else {
            // With no bands the sliders keep their layout defaults and get no listeners, so they
            // send nothing.
            ToastUtils.show("数据异常");
        }

        return inflate;
    }

    private void initData() {
    }

    /**
     * Picks the active preset the same way save() does and returns the main-EQ band list of its
     * type-7 pedal; if several pedals have type 7, the last one in the list wins.
     */
    private List<EQBean> getEqBeans() {
        int currentEQ = initializedEntity.getPresetIndex();
        List<EQBean> eqBeanList = new ArrayList<>();
        CustomBean customBean = null;
        // A preset index equal to the preset count selects the custom preset, which is held apart
        // from allEffectData; any other index must be a valid position in that list.
        if (currentEQ == initializedEntity.getPresetNumber()) {
            customBean = initializedEntity.getMyCustomBean();
        } else {
            customBean = initializedEntity.getAllEffectData().get(currentEQ);
        }
        for (int i = 0; i < customBean.getPedals().size(); i++) {
            if (customBean.getPedals().get(i).getEffeType() == 7) {
                eqBeanList = customBean.getPedals().get(i).getMainEQ();
            }
        }
        return eqBeanList;
    }

    /**
     * Maps slider progress 0..100 onto -24..24 dB; callers cast the result to int before saving.
     */
    private float progressToDB(int value) {
        return Utils.mapValue(value, 0, 100, -24, 24);
    }

    /**
     * Reverse of progressToDB, mapping -24..24 dB onto 0..100 and truncating with the int cast; it
     * also logs the incoming gain.
     */
    private int dBToProgress(float value) {
        MyLog.e(value + " ====");
        return (int) Utils.mapValue(value, -24, 24, 0, 100);

    }

    /**
     * Sends the band change to the device, updates EQManager's current EQ, then writes the gain
     * into the preset bean so the sliders reopen at this gain.
     */
    private void save(int db, int index) {
        // Changed in place below and then stored back through setCurrentEQ.
        EQEntity eq = eqManager.getCurrentEQ();
        int currentEQ = initializedEntity.getPresetIndex();

        // The band as the device holds it (the sliders' list) keeps its type, frequency and Q.
        // Frequency and Q are cast to int, dropping fractions, before they are packed.
        EQBean band = getEqBeans().get(index);
        int SlopeType = band.getType();
        int CenterFreq = (int) band.getCenterFreq();
        int Q = (int) band.getQ();
        // Packet fields in order: preset index, band index, slope type, center frequency in two
        // bytes, Q, gain. (short) keeps only the low 16 bits of the frequency, and db & 0xff sends
        // the gain's two's-complement byte, so -3 dB goes out as 253 and +3 dB as 3.
        byte[][] data = new byte[][]{ByteUtils.writeToInt8(currentEQ), ByteUtils.writeToInt8(index), ByteUtils.writeToInt8(SlopeType), ByteUtils.short2BytesLower((short) CenterFreq), ByteUtils.writeToInt8(Q), ByteUtils.writeToInt8(db & 0xff)};
        // Shows the integer gain and the bean's unrounded frequency to two decimals, for example
        // db:-3 Hz:1000.00.
        tv_number.setText("db:" + db + " Hz:" + String.format("%.2f", band.getCenterFreq()));
        // The command byte is the equalizer control code plus 0x80, kept to one byte by & 0xff; a
        // code of 0x10 would give 0x90.
        broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_EQUALIZER.getCode() + 0x80) & 0xff, EnumOptions.EQUALIZER_INDEX.getCode(), data);
        // The new entry takes Q and frequency from EQManager's own list, not from the preset bean
        // used for the packet, and changes only the gain.
        MainEQDTO mainEQDTO = new MainEQDTO(db, eq.getMainEQLIST().get(index).getQ(), eq.getMainEQLIST().get(index).getCenterFreq());
        eq.getMainEQLIST().set(index, mainEQDTO);
        eqManager.setCurrentEQ(eq);

        // Repeats getEqBeans' preset choice so the gain lands in the bean the slider was loaded
        // from; unlike getEqBeans, every type-7 pedal gets the new gain at this index.
        if (currentEQ == initializedEntity.getPresetNumber()) {
            CustomBean customBean = initializedEntity.getMyCustomBean();
            for (int i = 0; i < customBean.getPedals().size(); i++) {
                if (customBean.getPedals().get(i).getEffeType() == 7) {
                    EQBean eqBean = customBean.getPedals().get(i).getMainEQ().get(index);
                    eqBean.setGainDB(db);
                }
            }
        } else {
            CustomBean customBean = initializedEntity.getAllEffectData().get(currentEQ);
            for (int i = 0; i < customBean.getPedals().size(); i++) {

                if (customBean.getPedals().get(i).getEffeType() == 7) {
                    EQBean eqBean = customBean.getPedals().get(i).getMainEQ().get(index);
                    eqBean.setGainDB(db);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
