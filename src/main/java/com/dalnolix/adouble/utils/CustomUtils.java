/*
 * Builds the default effect-pedal data the app works with. Two list builders assemble
 * CustomBean.PedalsBean objects, each tagged with an EnumControl code, a pedalType and an
 * effeType, and most carry a list of named ControlsBean sliders with an index, a default value and
 * sometimes a range. getCustomList differs from getCustomListYF in two ways: it adds a heavy
 * pedal, and it leaves out three pedals when the connected device's name contains "L1".
 * getInitialData maps an effeType number to one effect's panel setup: knob labels, positions,
 * images and text colour. getAllIR returns a fixed array of 28 IR names. The class keeps no
 * fields, and every call builds new objects, so nothing made here is shared between calls.
 */
package com.dalnolix.adouble.utils;

import android.app.Activity;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.bean.EffectBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.emun.EnumControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Has no fields and only static methods. Results depend only on the arguments, the activity's
 * resources and, for getCustomList, the device name read through InitializedEntity.
 */
public class CustomUtils {

    /**
     * Builds ten pedals and returns them in a fixed order. Unlike getCustomList it never reads the
     * device name, so every device gets the same ten entries, and there is no heavy pedal. Labels
     * are read from the activity's resources at call time, so they follow the locale active then.
     * A null activity fails with a NullPointerException at the first getResources call, the delay
     * name.
     */
    public static List<CustomBean.PedalsBean> getCustomListYF(Activity activity) {
        // A new ArrayList is returned on every call, so a caller may add, remove or reorder pedals
        // without affecting the list any other caller received.
        List<CustomBean.PedalsBean> pedals = new ArrayList<>();
        CustomBean.PedalsBean bean1 = new CustomBean.PedalsBean();
        bean1.setName("EQ");
        // pedalType 1 is given only to this EQ entry. No controls list is attached to it, so its
        // controls field keeps whatever value the bean starts with. The notch entry below is
        // treated the same way.
        bean1.setPedalType(1);
        bean1.setEffeType(7);
        bean1.setEffectId(EnumControl.DEVICE_EQUALIZER.getCode());

        //延时
        CustomBean.PedalsBean bean2 = new CustomBean.PedalsBean();
        // Most pedal names come from string resources. EQ and IR use fixed literal text, so only
        // the looked-up names change with the app's language.
        bean2.setName(activity.getResources().getString(R.string.delay));
        // In this method pedalType 2 marks exactly the pedals that receive a controls list. EQ
        // uses 1 and notch uses 3, and neither gets one.
        bean2.setPedalType(2);
        // effeType numbers match the case labels in getInitialData, which turns each into a panel
        // layout. Delay's 1 has no case of its own there, so it lands in the default branch, which
        // builds the delay panel.
        bean2.setEffeType(1);
        bean2.setEffectId(EnumControl.DEVICE_DELAY.getCode());
        // An empty list is attached first and then fetched back, so the loop fills the list the
        // bean holds. The setControls call after the loop stores the filled list again. That
        // leaves the bean holding it even if the getter does not return the stored instance.
        bean2.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls2 = bean2.getControls();
        // Each pass builds one control, and the switch picks its label, index and default. The
        // loop bound must equal the number of cases: an extra pass would add a control with no
        // name, index or value set, and a short bound silently drops the last control.
        for (int i = 0; i < 4; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.time_ms));
                    // In most pedals control indexes start at 2 and rise by one per control in
                    // list order, here 2 to 5 for the four delay controls. IR is the exception.
                    controlsBean.setIndex(2);
                    // Time is the only delay control given an explicit range, 50 to 500. Its
                    // default of 500 places it at the top of that range.
                    controlsBean.setMinValue(50);
                    controlsBean.setMaxValue(500);
                    controlsBean.setValue(500);
                    break;
                case 1:
                    // Tone, mix and feedback set no range, so their limits are whatever
                    // ControlsBean holds by default. Only their defaults, 60, 83 and 70, are
                    // chosen here.
                    controlsBean.setName(activity.getResources().getString(R.string.tone));
                    controlsBean.setIndex(3);
                    controlsBean.setValue(60);
                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.mix));
                    controlsBean.setValue(83);
                    controlsBean.setIndex(4);
                    break;

                case 3:
                    controlsBean.setName(activity.getResources().getString(R.string.feedback));
                    controlsBean.setValue(70);
                    controlsBean.setIndex(5);
                    break;
            }
            controls2.add(controlsBean);
        }
        bean2.setControls(controls2);

        //混响
        CustomBean.PedalsBean bean3 = new CustomBean.PedalsBean();
        bean3.setName(activity.getResources().getString(R.string.reverb));
        bean3.setPedalType(2);
        bean3.setEffeType(2);
        bean3.setEffectId(EnumControl.DEVICE_REVERB.getCode());
        bean3.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls3 = bean3.getControls();
        // Reverb has five controls at indexes 2 to 6. Dry and wet both start at 83, the same
        // default as delay mix, while damp, tone and feedback start at 50, 80 and 80.
        for (int i = 0; i < 5; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.dry));
                    controlsBean.setValue(83);
                    controlsBean.setIndex(2);
                    break;
                case 1:
                    controlsBean.setName(activity.getResources().getString(R.string.wet));
                    controlsBean.setValue(83);
                    controlsBean.setIndex(3);
                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.damp));
                    controlsBean.setValue(50);
                    controlsBean.setIndex(4);
                    break;

                case 3:
                    controlsBean.setName(activity.getResources().getString(R.string.tone));
                    controlsBean.setValue(80);
                    controlsBean.setIndex(5);
                    break;
                case 4:
                    controlsBean.setName(activity.getResources().getString(R.string.feedback));
                    controlsBean.setValue(80);
                    controlsBean.setIndex(6);
                    break;
            }
            controls3.add(controlsBean);
        }
        bean3.setControls(controls3);

        //,合唱
        CustomBean.PedalsBean bean4 = new CustomBean.PedalsBean();
        bean4.setName(activity.getResources().getString(R.string.chorus));
        bean4.setEffectId(EnumControl.DEVICE_CHORUS.getCode());
        bean4.setPedalType(2);
        bean4.setEffeType(3);
        bean4.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls4 = bean4.getControls();
        // Chorus shares reverb's first two controls exactly, dry and wet at 83 on indexes 2 and 3.
        // It then adds pitch, rate and tone at indexes 4 to 6 with defaults 20, 60 and 70.
        for (int i = 0; i < 5; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.dry));
                    controlsBean.setValue(83);
                    controlsBean.setIndex(2);
                    break;
                case 1:
                    controlsBean.setName(activity.getResources().getString(R.string.wet));
                    controlsBean.setValue(83);
                    controlsBean.setIndex(3);
                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.pitch));
                    controlsBean.setValue(20);
                    controlsBean.setIndex(4);
                    break;

                case 3:
                    controlsBean.setName(activity.getResources().getString(R.string.rate));
                    controlsBean.setValue(60);
                    controlsBean.setIndex(5);
                    break;
                case 4:
                    controlsBean.setName(activity.getResources().getString(R.string.tone));
                    controlsBean.setValue(70);
                    controlsBean.setIndex(6);
                    break;
            }
            controls4.add(controlsBean);
        }
        bean4.setControls(controls4);

        //失真
        CustomBean.PedalsBean bean5 = new CustomBean.PedalsBean();
        bean5.setName(activity.getResources().getString(R.string.distortion));
        bean5.setEffectId(EnumControl.DEVICE_DISTORTION.getCode());
        bean5.setPedalType(2);
        bean5.setEffeType(5);
        bean5.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls5 = bean5.getControls();
        // Distortion has six controls at indexes 2 to 7. The same six definitions, defaults and
        // ranges are written out again for overdrive and, in getCustomList, for the heavy pedal.
        // Editing one copy leaves the others unchanged unless they are edited too.
        for (int i = 0; i < 6; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.drive));
                    controlsBean.setValue(40);
                    controlsBean.setIndex(2);
                    break;
                case 1:
                    controlsBean.setName(activity.getResources().getString(R.string.post_gain));
                    controlsBean.setValue(28);
                    controlsBean.setIndex(3);
                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.tone));
                    controlsBean.setValue(70);
                    controlsBean.setIndex(4);
                    break;

                case 3:
                    controlsBean.setName(activity.getResources().getString(R.string.filter_freq));
                    // Filter frequency has its own range, 50 to 4000, with a default of 600. That
                    // sits about 14 percent up the span: (600 - 50) / (4000 - 50) = 550 / 3950 ≈
                    // 0.139.
                    controlsBean.setMinValue(50);
                    controlsBean.setMaxValue(4000);
                    controlsBean.setValue(600);
                    controlsBean.setIndex(5);
                    break;
                case 4:
                    controlsBean.setName(activity.getResources().getString(R.string.filter_gain));
                    controlsBean.setValue(70);
                    controlsBean.setIndex(6);
                    break;
                case 5:
                    controlsBean.setName(activity.getResources().getString(R.string.filter_width));
                    controlsBean.setValue(80);
                    controlsBean.setIndex(7);
                    break;

            }
            controls5.add(controlsBean);
        }
        bean5.setControls(controls5);


        //IR
        CustomBean.PedalsBean bean6 = new CustomBean.PedalsBean();
        bean6.setName("IR");
        bean6.setPedalType(2);
        bean6.setEffeType(6);
        bean6.setEffectId(EnumControl.DEVICE_IR.getCode());
        bean6.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls6 = bean6.getControls();
        // IR indexes start at 4 rather than 2 and run from 4 to 8 for its five controls. The
        // control at list position p therefore has index p + 4, while in the other pedals it is p
        // + 2.
        for (int i = 0; i < 5; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.low_freq));
                    // The three band controls share the range -24 to 24 and start at 0, the
                    // midpoint of that range.
                    controlsBean.setMinValue(-24);
                    controlsBean.setMaxValue(24);
                    controlsBean.setValue(0);
                    controlsBean.setIndex(4);
                    break;
                case 1:
                    controlsBean.setName(activity.getResources().getString(R.string.mid_freq));
                    controlsBean.setMinValue(-24);
                    controlsBean.setIndex(5);
                    controlsBean.setMaxValue(24);
                    controlsBean.setValue(0);

                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.high_freq));
                    controlsBean.setMinValue(-24);
                    controlsBean.setMaxValue(24);
                    controlsBean.setIndex(6);
                    controlsBean.setValue(0);

                    break;

                case 3:
                    // Input and output volume both span 0 to 100 and start at 100, the top of the
                    // range. This matches the delay time default, which also begins at its
                    // maximum.
                    controlsBean.setName(activity.getResources().getString(R.string.volume_input));
                    controlsBean.setMinValue(0);
                    controlsBean.setMaxValue(100);
                    controlsBean.setIndex(7);
                    controlsBean.setValue(100);

                    break;
                case 4:
                    controlsBean.setName(activity.getResources().getString(R.string.volume_output));
                    controlsBean.setMinValue(0);
                    controlsBean.setMaxValue(100);
                    controlsBean.setIndex(8);
                    controlsBean.setValue(100);

                    break;
            }
            controls6.add(controlsBean);
        }
        bean6.setControls(controls6);

        //压缩
        CustomBean.PedalsBean bean7 = new CustomBean.PedalsBean();
        bean7.setName(activity.getResources().getString(R.string.compressor));
        bean7.setPedalType(2);
        bean7.setEffeType(4);
        bean7.setEffectId(EnumControl.DEVICE_COMPRESSOR.getCode());
        bean7.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls7 = bean7.getControls();
        // Compressor has five controls at indexes 2 to 6. Threshold, ratio and post gain set no
        // range. Attack and release share 0 to 200, with defaults 50 and 100, a quarter and a half
        // of that span.
        for (int i = 0; i < 5; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.threshold));
                    controlsBean.setValue(30);
                    controlsBean.setIndex(2);
                    break;
                case 1:
                    controlsBean.setName(activity.getResources().getString(R.string.ratio));
                    controlsBean.setValue(40);
                    controlsBean.setIndex(3);
                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.attack_time));
                    controlsBean.setMaxValue(200);
                    controlsBean.setIndex(4);
                    controlsBean.setMinValue(0);
                    controlsBean.setValue(50);
                    break;

                case 3:
                    controlsBean.setName(activity.getResources().getString(R.string.release_time));
                    controlsBean.setMaxValue(200);
                    controlsBean.setIndex(5);
                    controlsBean.setMinValue(0);
                    controlsBean.setValue(100);
                    break;
                case 4:
                    controlsBean.setName(activity.getResources().getString(R.string.post_gain));
                    controlsBean.setValue(50);
                    controlsBean.setIndex(6);
                    break;
            }
            controls7.add(controlsBean);
        }
        bean7.setControls(controls7);


        //陷波
        CustomBean.PedalsBean bean10 = new CustomBean.PedalsBean();
        bean10.setName(activity.getResources().getString(R.string.notch));
        // Notch is the only pedal with pedalType 3 and effeType 9. Like EQ it gets no controls
        // list.
        bean10.setPedalType(3);
        bean10.setEffeType(9);
        bean10.setEffectId(EnumControl.DEVICE_NOTCH.getCode());

        //噪声门
        CustomBean.PedalsBean bean11 = new CustomBean.PedalsBean();
        bean11.setName(activity.getResources().getString(R.string.noisegate));
        bean11.setPedalType(2);
        bean11.setEffeType(11);
        bean11.setEffectId(EnumControl.DEVICE_NOISEGATE.getCode());
        bean11.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls11 = bean11.getControls();
        // Noise gate has four controls at indexes 2 to 5: threshold 70, hold 60, attack 0 and
        // release 50. None of them sets a range here.
        for (int i = 0; i < 4; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.threshold));
                    controlsBean.setValue(70);
                    controlsBean.setIndex(2);
                    break;
                case 1:
                    controlsBean.setName(activity.getResources().getString(R.string.hold_time));
                    controlsBean.setValue(60);
                    controlsBean.setIndex(3);
                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.attack_time));
                    controlsBean.setIndex(4);
                    controlsBean.setValue(0);
                    break;

                case 3:
                    controlsBean.setName(activity.getResources().getString(R.string.release_time));
                    controlsBean.setIndex(5);
                    controlsBean.setValue(50);
                    break;

            }
            controls11.add(controlsBean);
        }
        bean11.setControls(controls11);

        //破音
        CustomBean.PedalsBean bean12 = new CustomBean.PedalsBean();
        // Overdrive repeats the distortion control set value for value. Only its name, its
        // EnumControl code and its effeType of 12 differ.
        bean12.setName(activity.getResources().getString(R.string.overdrive));
        bean12.setEffectId(EnumControl.DEVICE_OVERDRIVE.getCode());
        bean12.setPedalType(2);
        bean12.setEffeType(12);
        bean12.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls12 = bean12.getControls();
        for (int i = 0; i < 6; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.drive));
                    controlsBean.setValue(40);
                    controlsBean.setIndex(2);
                    break;
                case 1:
                    controlsBean.setName(activity.getResources().getString(R.string.post_gain));
                    controlsBean.setValue(28);
                    controlsBean.setIndex(3);
                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.tone));
                    controlsBean.setValue(70);
                    controlsBean.setIndex(4);
                    break;

                case 3:
                    controlsBean.setName(activity.getResources().getString(R.string.filter_freq));
                    controlsBean.setMinValue(50);
                    controlsBean.setMaxValue(4000);
                    controlsBean.setValue(600);
                    controlsBean.setIndex(5);
                    break;
                case 4:
                    controlsBean.setName(activity.getResources().getString(R.string.filter_gain));
                    controlsBean.setValue(70);
                    controlsBean.setIndex(6);
                    break;
                case 5:
                    controlsBean.setName(activity.getResources().getString(R.string.filter_width));
                    controlsBean.setValue(80);
                    controlsBean.setIndex(7);
                    break;

            }
            controls12.add(controlsBean);
        }
        bean12.setControls(controls12);

        // The list is filled in a different order from the one the beans were built in: delay,
        // reverb, chorus, compressor, distortion, IR, EQ, notch, noise gate, overdrive. Moving an
        // add call changes each pedal's position in the returned list.
        pedals.add(bean2);
        pedals.add(bean3);
        pedals.add(bean4);
        pedals.add(bean7);
        pedals.add(bean5);

        pedals.add(bean6);
        pedals.add(bean1);
        pedals.add(bean10);
        pedals.add(bean11);
        pedals.add(bean12);
        return pedals;
    }


    /**
     * Returns the same pedal definitions as getCustomListYF plus a heavy pedal, then filters by
     * the connected device's name. For a name without "L1" the result has eleven entries: delay,
     * reverb, chorus, compressor, distortion, IR, EQ, notch, noise gate, overdrive, heavy. For a
     * name containing "L1", distortion, overdrive and heavy are left out, giving eight.
     */
    public static List<CustomBean.PedalsBean> getCustomList(Activity activity) {
        List<CustomBean.PedalsBean> pedals = new ArrayList<>();
        CustomBean.PedalsBean bean1 = new CustomBean.PedalsBean();
        bean1.setName("EQ");
        bean1.setPedalType(1);
        bean1.setEffeType(7);
        bean1.setEffectId(EnumControl.DEVICE_EQUALIZER.getCode());

        //延时
        CustomBean.PedalsBean bean2 = new CustomBean.PedalsBean();
        // From here through the overdrive block, the control definitions match those in
        // getCustomListYF value for value. The two methods keep separate copies, so a default
        // changed in one is not reflected in the other.
        bean2.setName(activity.getResources().getString(R.string.delay));
        bean2.setPedalType(2);
        bean2.setEffeType(1);
        bean2.setEffectId(EnumControl.DEVICE_DELAY.getCode());
        bean2.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls2 = bean2.getControls();
        for (int i = 0; i < 4; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.time_ms));
                    controlsBean.setIndex(2);
                    controlsBean.setMinValue(50);
                    controlsBean.setMaxValue(500);
                    controlsBean.setValue(500);
                    break;
                case 1:
                    controlsBean.setName(activity.getResources().getString(R.string.tone));
                    controlsBean.setIndex(3);
                    controlsBean.setValue(60);
                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.mix));
                    controlsBean.setValue(83);
                    controlsBean.setIndex(4);
                    break;

                case 3:
                    controlsBean.setName(activity.getResources().getString(R.string.feedback));
                    controlsBean.setValue(70);
                    controlsBean.setIndex(5);
                    break;
            }
            controls2.add(controlsBean);
        }
        bean2.setControls(controls2);

        //混响
        CustomBean.PedalsBean bean3 = new CustomBean.PedalsBean();
        bean3.setName(activity.getResources().getString(R.string.reverb));
        bean3.setPedalType(2);
        bean3.setEffeType(2);
        bean3.setEffectId(EnumControl.DEVICE_REVERB.getCode());
        bean3.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls3 = bean3.getControls();
        for (int i = 0; i < 5; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.dry));
                    controlsBean.setValue(83);
                    controlsBean.setIndex(2);
                    break;
                case 1:
                    controlsBean.setName(activity.getResources().getString(R.string.wet));
                    controlsBean.setValue(83);
                    controlsBean.setIndex(3);
                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.damp));
                    controlsBean.setValue(50);
                    controlsBean.setIndex(4);
                    break;

                case 3:
                    controlsBean.setName(activity.getResources().getString(R.string.tone));
                    controlsBean.setValue(80);
                    controlsBean.setIndex(5);
                    break;
                case 4:
                    controlsBean.setName(activity.getResources().getString(R.string.feedback));
                    controlsBean.setValue(80);
                    controlsBean.setIndex(6);
                    break;
            }
            controls3.add(controlsBean);
        }
        bean3.setControls(controls3);

        //,合唱
        CustomBean.PedalsBean bean4 = new CustomBean.PedalsBean();
        bean4.setName(activity.getResources().getString(R.string.chorus));
        bean4.setEffectId(EnumControl.DEVICE_CHORUS.getCode());
        bean4.setPedalType(2);
        bean4.setEffeType(3);
        bean4.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls4 = bean4.getControls();
        for (int i = 0; i < 5; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.dry));
                    controlsBean.setValue(83);
                    controlsBean.setIndex(2);
                    break;
                case 1:
                    controlsBean.setName(activity.getResources().getString(R.string.wet));
                    controlsBean.setValue(83);
                    controlsBean.setIndex(3);
                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.pitch));
                    controlsBean.setValue(20);
                    controlsBean.setIndex(4);
                    break;

                case 3:
                    controlsBean.setName(activity.getResources().getString(R.string.rate));
                    controlsBean.setValue(60);
                    controlsBean.setIndex(5);
                    break;
                case 4:
                    controlsBean.setName(activity.getResources().getString(R.string.tone));
                    controlsBean.setValue(70);
                    controlsBean.setIndex(6);
                    break;
            }
            controls4.add(controlsBean);
        }
        bean4.setControls(controls4);

        //失真
        CustomBean.PedalsBean bean5 = new CustomBean.PedalsBean();
        bean5.setName(activity.getResources().getString(R.string.distortion));
        bean5.setEffectId(EnumControl.DEVICE_DISTORTION.getCode());
        bean5.setPedalType(2);
        bean5.setEffeType(5);
        bean5.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls5 = bean5.getControls();
        for (int i = 0; i < 6; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.drive));
                    controlsBean.setValue(40);
                    controlsBean.setIndex(2);
                    break;
                case 1:
                    controlsBean.setName(activity.getResources().getString(R.string.post_gain));
                    controlsBean.setValue(28);
                    controlsBean.setIndex(3);
                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.tone));
                    controlsBean.setValue(70);
                    controlsBean.setIndex(4);
                    break;

                case 3:
                    controlsBean.setName(activity.getResources().getString(R.string.filter_freq));
                    controlsBean.setMinValue(50);
                    controlsBean.setMaxValue(4000);
                    controlsBean.setValue(600);
                    controlsBean.setIndex(5);
                    break;
                case 4:
                    controlsBean.setName(activity.getResources().getString(R.string.filter_gain));
                    controlsBean.setValue(70);
                    controlsBean.setIndex(6);
                    break;
                case 5:
                    controlsBean.setName(activity.getResources().getString(R.string.filter_width));
                    controlsBean.setValue(80);
                    controlsBean.setIndex(7);
                    break;

            }
            controls5.add(controlsBean);
        }
        bean5.setControls(controls5);

        //压缩
        CustomBean.PedalsBean bean7 = new CustomBean.PedalsBean();
        bean7.setName(activity.getResources().getString(R.string.compressor));
        bean7.setPedalType(2);
        bean7.setEffeType(4);
        bean7.setEffectId(EnumControl.DEVICE_COMPRESSOR.getCode());
        bean7.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls7 = bean7.getControls();
        for (int i = 0; i < 5; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.threshold));
                    controlsBean.setValue(30);
                    controlsBean.setIndex(2);
                    break;
                case 1:
                    controlsBean.setName(activity.getResources().getString(R.string.ratio));
                    controlsBean.setValue(40);
                    controlsBean.setIndex(3);
                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.attack_time));
                    controlsBean.setMaxValue(200);
                    controlsBean.setIndex(4);
                    controlsBean.setMinValue(0);
                    controlsBean.setValue(50);
                    break;

                case 3:
                    controlsBean.setName(activity.getResources().getString(R.string.release_time));
                    controlsBean.setMaxValue(200);
                    controlsBean.setIndex(5);
                    controlsBean.setMinValue(0);
                    controlsBean.setValue(100);
                    break;
                case 4:
                    controlsBean.setName(activity.getResources().getString(R.string.post_gain));
                    controlsBean.setValue(50);
                    controlsBean.setIndex(6);
                    break;
            }
            controls7.add(controlsBean);
        }
        bean7.setControls(controls7);

        //IR
        CustomBean.PedalsBean bean6 = new CustomBean.PedalsBean();
        bean6.setName("IR");
        bean6.setPedalType(2);
        bean6.setEffeType(6);
        bean6.setEffectId(EnumControl.DEVICE_IR.getCode());
        bean6.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls6 = bean6.getControls();
        for (int i = 0; i < 5; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.low_freq));
                    controlsBean.setMinValue(-24);
                    controlsBean.setMaxValue(24);
                    controlsBean.setValue(0);
                    controlsBean.setIndex(4);
                    break;
                case 1:
                    controlsBean.setName(activity.getResources().getString(R.string.mid_freq));
                    controlsBean.setMinValue(-24);
                    controlsBean.setIndex(5);
                    controlsBean.setMaxValue(24);
                    controlsBean.setValue(0);

                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.high_freq));
                    controlsBean.setMinValue(-24);
                    controlsBean.setMaxValue(24);
                    controlsBean.setIndex(6);
                    controlsBean.setValue(0);

                    break;

                case 3:
                    controlsBean.setName(activity.getResources().getString(R.string.volume_input));
                    controlsBean.setMinValue(0);
                    controlsBean.setMaxValue(100);
                    controlsBean.setIndex(7);
                    controlsBean.setValue(100);

                    break;
                case 4:
                    controlsBean.setName(activity.getResources().getString(R.string.volume_output));
                    controlsBean.setMinValue(0);
                    controlsBean.setMaxValue(100);
                    controlsBean.setIndex(8);
                    controlsBean.setValue(100);

                    break;
            }
            controls6.add(controlsBean);
        }
        bean6.setControls(controls6);


        //陷波
        CustomBean.PedalsBean bean10 = new CustomBean.PedalsBean();
        bean10.setName(activity.getResources().getString(R.string.notch));
        bean10.setPedalType(3);
        bean10.setEffeType(9);
        bean10.setEffectId(EnumControl.DEVICE_NOTCH.getCode());


        //Looper
        CustomBean.PedalsBean bean9 = new CustomBean.PedalsBean();
        bean9.setName("Loop&Drum");
        bean9.setPedalType(4);
        bean9.setEffeType(8);
        bean9.setEffectId(EnumControl.DEVICE_LOOP_DRUMMER.getCode());

        //噪声门
        CustomBean.PedalsBean bean11 = new CustomBean.PedalsBean();
        bean11.setName(activity.getResources().getString(R.string.noisegate));
        bean11.setPedalType(2);
        bean11.setEffeType(11);
        bean11.setEffectId(EnumControl.DEVICE_NOISEGATE.getCode());
        bean11.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls11 = bean11.getControls();
        for (int i = 0; i < 4; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.threshold));
                    controlsBean.setValue(70);
                    controlsBean.setIndex(2);
                    break;
                case 1:
                    controlsBean.setName(activity.getResources().getString(R.string.hold_time));
                    controlsBean.setValue(60);
                    controlsBean.setIndex(3);
                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.attack_time));
                    controlsBean.setIndex(4);
                    controlsBean.setValue(0);
                    break;

                case 3:
                    controlsBean.setName(activity.getResources().getString(R.string.release_time));
                    controlsBean.setIndex(5);
                    controlsBean.setValue(50);
                    break;

            }
            controls11.add(controlsBean);
        }
        bean11.setControls(controls11);

        //破音
        CustomBean.PedalsBean bean12 = new CustomBean.PedalsBean();
        bean12.setName(activity.getResources().getString(R.string.overdrive));
        bean12.setEffectId(EnumControl.DEVICE_OVERDRIVE.getCode());
        bean12.setPedalType(2);
        bean12.setEffeType(12);
        bean12.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls12 = bean12.getControls();
        for (int i = 0; i < 6; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.drive));
                    controlsBean.setValue(40);
                    controlsBean.setIndex(2);
                    break;
                case 1:
                    controlsBean.setName(activity.getResources().getString(R.string.post_gain));
                    controlsBean.setValue(28);
                    controlsBean.setIndex(3);
                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.tone));
                    controlsBean.setValue(70);
                    controlsBean.setIndex(4);
                    break;

                case 3:
                    controlsBean.setName(activity.getResources().getString(R.string.filter_freq));
                    controlsBean.setMinValue(50);
                    controlsBean.setMaxValue(4000);
                    controlsBean.setValue(600);
                    controlsBean.setIndex(5);
                    break;
                case 4:
                    controlsBean.setName(activity.getResources().getString(R.string.filter_gain));
                    controlsBean.setValue(70);
                    controlsBean.setIndex(6);
                    break;
                case 5:
                    controlsBean.setName(activity.getResources().getString(R.string.filter_width));
                    controlsBean.setValue(80);
                    controlsBean.setIndex(7);
                    break;

            }
            controls12.add(controlsBean);
        }
        bean12.setControls(controls12);


        // The heavy pedal exists only in this method. Its label comes from R.string.heavy and its
        // code from EnumControl.DEVICE_EXTREME. Its effeType of 10 selects the case-10 panel in
        // getInitialData.
        CustomBean.PedalsBean bean13 = new CustomBean.PedalsBean();
        bean13.setName(activity.getResources().getString(R.string.heavy));
        bean13.setEffectId(EnumControl.DEVICE_EXTREME.getCode());
        bean13.setPedalType(2);
        bean13.setEffeType(10);
        bean13.setControls(new ArrayList<>());
        List<CustomBean.PedalsBean.ControlsBean> controls13 = bean13.getControls();
        // The heavy pedal uses the same six-control build as distortion and overdrive, with
        // indexes 2 to 7 and filter frequency limited to 50 to 4000.
        for (int i = 0; i < 6; i++) {
            CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
            switch (i) {
                case 0:
                    controlsBean.setName(activity.getResources().getString(R.string.drive));
                    controlsBean.setValue(40);
                    controlsBean.setIndex(2);
                    break;
                case 1:
                    controlsBean.setName(activity.getResources().getString(R.string.post_gain));
                    controlsBean.setValue(28);
                    controlsBean.setIndex(3);
                    break;
                case 2:
                    controlsBean.setName(activity.getResources().getString(R.string.tone));
                    controlsBean.setValue(70);
                    controlsBean.setIndex(4);
                    break;

                case 3:
                    controlsBean.setName(activity.getResources().getString(R.string.filter_freq));
                    controlsBean.setMinValue(50);
                    controlsBean.setMaxValue(4000);
                    controlsBean.setValue(600);
                    controlsBean.setIndex(5);
                    break;
                case 4:
                    controlsBean.setName(activity.getResources().getString(R.string.filter_gain));
                    controlsBean.setValue(70);
                    controlsBean.setIndex(6);
                    break;
                case 5:
                    controlsBean.setName(activity.getResources().getString(R.string.filter_width));
                    controlsBean.setValue(80);
                    controlsBean.setIndex(7);
                    break;

            }
            controls13.add(controlsBean);
        }
        bean13.setControls(controls13);

        // The device name is read through InitializedEntity for this activity, after all beans are
        // built. contains is called on it directly, so the name must not be null here.
        String deviceName = InitializedEntity.getInstance(activity).getDeviceName();
        // contains is a case-sensitive substring test. "L1" anywhere in the name counts, so a name
        // containing "L12" matches too, and one containing only "l1" does not. The flag governs
        // three of the adds below.
        boolean isJ6 = deviceName.contains("L1");


        // These first four adds run for every device, in the same order as in getCustomListYF.
        pedals.add(bean2);
        pedals.add(bean3);
        pedals.add(bean4);
        pedals.add(bean7);
        // When the name matches, distortion is skipped and IR moves up directly behind compressor,
        // at list index 4 instead of 5.
        if (!isJ6) {
            pedals.add(bean5);
        }
        // IR, EQ, notch and noise gate are added for every device. For a matching name the list
        // ends after noise gate with eight entries.
        pedals.add(bean6);
        pedals.add(bean1);
        pedals.add(bean10);
        pedals.add(bean11);
        // Overdrive and heavy are appended last, and only when the name does not match, as entries
        // 10 and 11.
        if (!isJ6) {
            pedals.add(bean12);
            pedals.add(bean13);
        }
        return pedals;
    }

    /**
     * Returns the 28 IR names. The array initializer creates a new array on each call, so a caller
     * may reorder or overwrite entries without affecting later calls. An index into the result
     * selects a name purely by its position in the initializer.
     */
    public static String[] getAllIR() {
        String[] allOne = {"G12H Creambk 112 C Hi-Gn 121+57 Celestion", "G12H Creambk 112 C Hi-Gn 421+121 Celestion", "G12H Creambk 112 C Hi-Gn 421+57 Celestion", "G12H Creambk 112 C Hi-Gn All Celestion"
                , "G12H Creambk 112 C Hi-Gn All+Room Mono Celestion", "G12H Creambk 112 C Lo-Gn 121+57 Celestion", "G12H Creambk 112 C Lo-Gn 421+121 Celestion", "G12H Creambk 112 C Lo-Gn 421+57 Celestion"
                , "G12H Creambk 112 C Lo-Gn All Celestion", "G12H Creambk 112 C Lo-Gn All+Room Mono Celestion", "G12H Creambk 112 C MD421 Balanced Celestion", "G12H Creambk 112 C MD421 Bright Celestion",
                "G12H Creambk 112 C MD421 Dark Celestion", "G12H Creambk 112 C MD421 Dark2 Celestion", "G12H Creambk 112 C MD421 Fat Celestion", "G12H Creambk 112 C MD421 Thin Celestion",
                "G12H Creambk 112 C R-121 Balanced Celestion", "G12H Creambk 112 C R-121 Bright Celestion", "G12H Creambk 112 C R-121 Dark Celestion", "G12H Creambk 112 C R-121 Dark2 Celestion",
                "G12H Creambk 112 C R-121 Fat Celestion", "G12H Creambk 112 C R-121 Thin Celestion", "G12H Creambk 112 C SM57 Balanced Celestion", "G12H Creambk 112 C SM57 Bright Celestion",
                "G12H Creambk 112 C SM57 Dark Celestion", "G12H Creambk 112 C SM57 Dark2 Celestion", "G12H Creambk 112 C SM57 Fat Celestion", "G12H Creambk 112 C SM57 Thin Celestion",};
        ArrayList stringList = new ArrayList();
        Collections.addAll(stringList, allOne);
        return allOne;

    }


    /**
     * Returns the panel setup for one effect chosen by postion. The case values match the effeType
     * numbers the list builders assign: 2 reverb, 3 chorus, 4 compressor, 5 distortion, 6 IR, 10
     * heavy, 11 noise gate, 12 overdrive. Any other value, including 1 for delay, 7 for EQ, 9 for
     * notch, zero or a negative number, reaches default and gets the delay panel. Every branch
     * sets the background image, button image, text colour and label list.
     */
    public static EffectBean getInitialData(int postion) {
        EffectBean effectBean = new EffectBean();
        // One list serves whichever case runs. Every case ends in break, so exactly one case fills
        // it and no labels from another effect leak in.
        List<EffectBean.DataBean> stringList = new ArrayList<>();
        switch (postion) {
            case 2:
                EffectBean.DataBean reverb1 = new EffectBean.DataBean();
                reverb1.setPosition(1);
                // Panel labels are literal uppercase strings rather than resources, so unlike the
                // pedal names they do not change with the app's language.
                reverb1.setName("REVERB");

                EffectBean.DataBean reverb2 = new EffectBean.DataBean();
                reverb2.setPosition(2);
                reverb2.setName("DAMPING");

                EffectBean.DataBean reverb3 = new EffectBean.DataBean();
                reverb3.setPosition(3);
                reverb3.setName("TONE");

                EffectBean.DataBean reverb4 = new EffectBean.DataBean();
                reverb4.setPosition(4);
                reverb4.setName("FEEDBACK");
                stringList.add(reverb1);
                stringList.add(reverb2);
                stringList.add(reverb3);
                stringList.add(reverb4);

                // Images and colours are stored as resource ids from R. They are resolved against
                // resources wherever they are used, not here.
                effectBean.setBackgroundImage(R.mipmap.reverb_new);
                effectBean.setButtonImage(R.mipmap.reverb_new_bg);
                effectBean.setTextColor(R.color.color_blue);
                effectBean.setDataBeans(stringList);

                break;
            case 3:

                EffectBean.DataBean chorus1 = new EffectBean.DataBean();
                // Chorus, like reverb, numbers its four labels at positions 1 to 4 and uses none
                // at 0.
                chorus1.setPosition(1);
                chorus1.setName("LEVEL");

                EffectBean.DataBean chorus2 = new EffectBean.DataBean();
                chorus2.setPosition(2);
                chorus2.setName("DEPTH");

                EffectBean.DataBean chorus3 = new EffectBean.DataBean();
                chorus3.setPosition(3);
                chorus3.setName("SPEED");

                EffectBean.DataBean chorus4 = new EffectBean.DataBean();
                chorus4.setPosition(4);
                chorus4.setName("TONE");
                stringList.add(chorus1);
                stringList.add(chorus2);
                stringList.add(chorus3);
                stringList.add(chorus4);

                effectBean.setBackgroundImage(R.mipmap.chorus_new);
                effectBean.setButtonImage(R.mipmap.chorus_new_bg);
                effectBean.setTextColor(R.color.white);
                effectBean.setDataBeans(stringList);

                break;
            case 4:

                EffectBean.DataBean compressor1 = new EffectBean.DataBean();
                // Compressor uses positions 0, 1 and 4 and none at 2 or 3. List index and position
                // therefore differ for the third entry: list index 2 holds position 4.
                compressor1.setPosition(0);
                compressor1.setName("THRESHOLD");

                EffectBean.DataBean compressor2 = new EffectBean.DataBean();
                compressor2.setPosition(1);
                compressor2.setName("COMPR");

                EffectBean.DataBean compressor4 = new EffectBean.DataBean();
                compressor4.setPosition(4);
                compressor4.setName("LEVEL");
                stringList.add(compressor1);
                stringList.add(compressor2);
                stringList.add(compressor4);

                effectBean.setBackgroundImage(R.mipmap.com_new);
                effectBean.setButtonImage(R.mipmap.com_new_bt);
                effectBean.setTextColor(R.color.color_com);
                effectBean.setDataBeans(stringList);

                break;

            case 6:

                EffectBean.DataBean ir1 = new EffectBean.DataBean();
                ir1.setPosition(0);
                ir1.setName("LF");
                // The three band labels carry the range -24 to 24, the same range the IR band
                // controls get in the list builders. This is the only case besides default that
                // sets ranges.
                ir1.setMinValue(-24);
                ir1.setMaxValue(24);

                EffectBean.DataBean ir2 = new EffectBean.DataBean();
                ir2.setPosition(1);
                ir2.setName("MF");
                ir2.setMinValue(-24);
                ir2.setMaxValue(24);
                EffectBean.DataBean ir3 = new EffectBean.DataBean();
                ir3.setPosition(2);
                ir3.setName("HF");
                ir3.setMinValue(-24);
                ir3.setMaxValue(24);

                EffectBean.DataBean ir4 = new EffectBean.DataBean();
                // INPUT and OUTPUT set no range here, while the IR volume controls in the list
                // builders are given 0 to 100.
                ir4.setPosition(3);
                ir4.setName("INPUT");

                EffectBean.DataBean ir5 = new EffectBean.DataBean();
                ir5.setPosition(4);
                ir5.setName("OUTPUT");
                stringList.add(ir1);
                stringList.add(ir2);
                stringList.add(ir3);
                stringList.add(ir4);
                stringList.add(ir5);

                effectBean.setBackgroundImage(R.mipmap.ir_new);
                effectBean.setButtonImage(R.mipmap.ir_new_bg);
                effectBean.setTextColor(R.color.white);
                effectBean.setDataBeans(stringList);

                break;

            case 5:

                EffectBean.DataBean ditstortion0 = new EffectBean.DataBean();
                ditstortion0.setPosition(0);
                // Distortion and heavy, case 10, share the same three labels at positions 0 to 2.
                // They differ only in their images and text colour, white here and black for
                // heavy.
                ditstortion0.setName("GIAN");

                EffectBean.DataBean ditstortion1 = new EffectBean.DataBean();
                ditstortion1.setPosition(1);
                ditstortion1.setName("LEVEL");

                EffectBean.DataBean ditstortion2 = new EffectBean.DataBean();
                ditstortion2.setPosition(2);
                ditstortion2.setName("TONE");
                stringList.add(ditstortion0);
                stringList.add(ditstortion1);
                stringList.add(ditstortion2);

                effectBean.setBackgroundImage(R.mipmap.distortion_new);
                effectBean.setButtonImage(R.mipmap.distortion_new_bg);
                effectBean.setTextColor(R.color.white);
                effectBean.setDataBeans(stringList);

                break;

            case 10:

                EffectBean.DataBean extreme0 = new EffectBean.DataBean();
                extreme0.setPosition(0);
                extreme0.setName("GIAN");

                EffectBean.DataBean extreme1 = new EffectBean.DataBean();
                extreme1.setPosition(1);
                extreme1.setName("LEVEL");

                EffectBean.DataBean extreme2 = new EffectBean.DataBean();
                extreme2.setPosition(2);
                extreme2.setName("TONE");
                stringList.add(extreme0);
                stringList.add(extreme1);
                stringList.add(extreme2);

                effectBean.setBackgroundImage(R.mipmap.distortion2_new);
                effectBean.setButtonImage(R.mipmap.distortion2_new_bg);
                effectBean.setTextColor(R.color.black);
                effectBean.setDataBeans(stringList);

                break;

            case 11:

                EffectBean.DataBean noisegate0 = new EffectBean.DataBean();
                // Noise gate labels are added in the order DECAY, DAMPING, THRESHOLD but carry
                // positions 2, 3 and 0. Position and list index agree only for the middle entry:
                // list index 0 holds position 2 and list index 2 holds position 0.
                noisegate0.setPosition(2);
                noisegate0.setName("DECAY");

                EffectBean.DataBean noisegate1 = new EffectBean.DataBean();
                noisegate1.setPosition(3);
                noisegate1.setName("DAMPING");

                EffectBean.DataBean noisegate2 = new EffectBean.DataBean();
                noisegate2.setPosition(0);
                noisegate2.setName("THRESHOLD");
                stringList.add(noisegate0);
                stringList.add(noisegate1);
                stringList.add(noisegate2);

                effectBean.setBackgroundImage(R.mipmap.noise_new);
                effectBean.setButtonImage(R.mipmap.noise_new_bg);
                effectBean.setTextColor(R.color.black);
                effectBean.setDataBeans(stringList);

                break;

            case 12:

                EffectBean.DataBean od0 = new EffectBean.DataBean();
                // Overdrive labels DRIVE, LEVEL and TONE sit at positions 0 to 2, the same layout
                // as distortion under different names, images and text colour.
                od0.setPosition(0);
                od0.setName("DRIVE");

                EffectBean.DataBean od1 = new EffectBean.DataBean();
                od1.setPosition(1);
                od1.setName("LEVEL");

                EffectBean.DataBean od2 = new EffectBean.DataBean();
                od2.setPosition(2);
                od2.setName("TONE");
                stringList.add(od0);
                stringList.add(od1);
                stringList.add(od2);

                effectBean.setBackgroundImage(R.mipmap.overdrive_new);
                effectBean.setButtonImage(R.mipmap.overdrive_new_bg);
                effectBean.setTextColor(R.color.color_over);
                effectBean.setDataBeans(stringList);

                break;

            // Default handles delay and every postion without its own case. So an effeType added
            // to the list builders without a matching case here shows the delay panel.
            default:


                EffectBean.DataBean delay1 = new EffectBean.DataBean();
                delay1.setPosition(0);
                delay1.setName("TIME");
                // TIME gets the same 50 to 500 range as the delay time control in the list
                // builders.
                delay1.setMinValue(50);
                delay1.setMaxValue(500);

                EffectBean.DataBean delay2 = new EffectBean.DataBean();
                // Delay labels use positions 0, 2 and 3. No entry has position 1, so the second
                // list entry, LEVEL, sits at position 2.
                delay2.setPosition(2);
                delay2.setName("LEVEL");
                EffectBean.DataBean delay3 = new EffectBean.DataBean();
                delay3.setPosition(3);
                delay3.setName("ECHO");
                stringList.add(delay1);
                stringList.add(delay2);
                stringList.add(delay3);

                effectBean.setBackgroundImage(R.mipmap.delay_new);
                effectBean.setButtonImage(R.mipmap.delay_new_bg);
                effectBean.setTextColor(R.color.white);
                effectBean.setDataBeans(stringList);

                break;
        }
        return effectBean;
    }
}
