/*
 * Decodes byte packets from the connected device into app state. Each public method reads fixed
 * byte offsets of one packet type and writes the values into the shared InitializedEntity
 * singleton or into EQManager's current EQ. It then announces the change through BroadcastManager,
 * EventBus or SharedPreferences. Several short packets are checked by payload size (bts.length
 * minus 8, with the value at byte 6) and dropped silently on a mismatch. The constructor must run
 * first, since it stores the localized context that every later getString call reads. The pedal
 * builders (setChorusData through setIR) only turn one packet into a list of named controls and
 * touch no shared state.
 */
package com.dalnolix.adouble.ble;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.bean.EQBean;
import com.dalnolix.adouble.bean.MessageBean;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.entity.EQEntity;
import com.dalnolix.adouble.entity.MainEQDTO;
import com.dalnolix.adouble.entity.MicEQDTO;
import com.dalnolix.adouble.entity.NotchEQDTO;
import com.dalnolix.adouble.utils.ByteArrayToStringUtil;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.EQ.EQManager;
import com.dalnolix.adouble.utils.MyLog;
import com.dalnolix.adouble.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import util.LocaleManager;

public class BleChangeCallback {
    /**
     * Holds the current EQ that getParseInitData, parseEQPresetParams and parseMICParams replace
     * or edit, and that the preset-mode handlers ask to fetch or save.
     */
    private final EQManager eqManager;
    private final BroadcastManager broadcastManager;
    /**
     * Singleton shared with the rest of the app; most parsers write into it before broadcasting,
     * so listeners read the new values from here.
     */
    InitializedEntity initializedEntity;
    private static final String TAG = "BleChangeCallback";
    /**
     * Static, so every instance shares it and the newest constructor call wins; after construction
     * it holds the context with the saved locale applied.
     */
    private static  Context mContext;
    /**
     * Bytes outside the payload in a packet; for example, a 9-byte packet carries a 1-byte
     * payload.
     */
    private static final int fixedDataCount = 8;
    /**
     * Index of the first payload byte in the length-checked packets.
     */
    private static final int paramsIndexOf = 6;
    /**
     * Index of the preset number in the preset name and colour packets.
     */
    private static final int paramsIndexOf1 = 5;
    /**
     * Used only as the start of the 2..17 range, which gives the 16-byte device name length.
     */
    private static final int paramsLastIndexOf = 2;
    /**
     * Applies the language saved by LocaleManager before anything else, so that resource strings
     * read later by the parsers come out in that language.
     */
    public BleChangeCallback(Context context) {
        mContext = context;
        String langGet = LocaleManager.getLanguage(mContext);
        Locale locale = new Locale(langGet);
        // Changes the JVM-wide default locale, not only this class's view of it.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        mContext.getResources().updateConfiguration(configuration, mContext.getResources().getDisplayMetrics());
        // Replaces the plain context stored a few lines above with one built from the locale
        // configuration; later getString calls depend on this context.
        BleChangeCallback.mContext = mContext.createConfigurationContext(configuration);
        initializedEntity = InitializedEntity.getInstance(context);
         eqManager = EQManager.getInstance(context);
        broadcastManager = BroadcastManager.getInstance(context);
    }


    /**
     * 电量
     *
     * @param record
     * @param bts
     */
    public void parsePowerAndVolume(String record,byte[] bts) {
        // Payload size. Only a 1-byte payload (a 9-byte packet) is accepted; anything else returns
        // without a broadcast.
        int length = bts.length-fixedDataCount;
        if (length != 1) {
            return;
        }
        // Clamped into 0..100, so a reading of 150 is stored as 100 and a negative one as 0.
        int mainOutputVolume = Math.min(Math.max(0, ByteUtils.readToInt(bts[paramsIndexOf])), 100);
        // A record name not listed here stores nothing, but the broadcast below still goes out
        // with that name.
        switch (record) {
            case "power":
                initializedEntity.setPower(mainOutputVolume);
                break;
            case "pickupVolume":
                initializedEntity.setPickupVolume(mainOutputVolume);
                break;
            case "micVolume":
                initializedEntity.setMicVolume(mainOutputVolume);
                break;
            case "mainOutputVolume":
                initializedEntity.setMainOutputVolume(mainOutputVolume);
                break;
        }
        // The record name goes out as the broadcast extra so that receivers can tell which of the
        // four values changed.
        broadcastManager.sendBroadcast("ACTION_POWER_AND_VOLUME",record);
    }

    /**
     * 电量
     *
     * @param record
     * @param bts
     */
    public void parsePowerAndVolume1(String record,byte[] bts) {
        // Same 1-byte payload check as parsePowerAndVolume.
        int length = bts.length-fixedDataCount;
        if (length != 1) {
            return;
        }
        // Unlike parsePowerAndVolume, the raw Java byte is passed without readToInt or clamping;
        // Java bytes are signed, so a byte above 0x7F arrives as a negative number.
        switch (record) {
            case "power":
                initializedEntity.setPower(bts[paramsIndexOf]);
                break;
            case "pickupVolume":
                initializedEntity.setPickupVolume(bts[paramsIndexOf]);
                break;
            case "micVolume":
                initializedEntity.setMicVolume(bts[paramsIndexOf]);
                break;
            case "mainOutputVolume":
                initializedEntity.setMainOutputVolume(bts[paramsIndexOf]);
                break;
        }
        broadcastManager.sendBroadcast("ACTION_POWER_AND_VOLUME_NEW",record);
    }

    /**
     * 设备初始化数据
     *
     * @param bts
     */
    public void parseInitData(byte[] bts) {
    // Sent before any byte is read, so receivers of this action run before the entity holds the
    // new values.
    broadcastManager.sendBroadcast("ACTION_DEVICE_VERSION");
    int length = bts.length;


    // Bytes 6 to 10 are power, pickup volume, mic volume, main output volume and output model, one
    // byte each.
    initializedEntity.setPower(ByteUtils.readToInt(bts[6]));
    initializedEntity.setPickupVolume(ByteUtils.readToInt(bts[7]));
    initializedEntity.setMicVolume(ByteUtils.readToInt(bts[8]));
    initializedEntity.setMainOutputVolume(ByteUtils.readToInt(bts[9]));
    initializedEntity.setOutputModel(ByteUtils.readToInt(bts[10]));
    // Four 32-byte name fields (rangToLength(5, 36) = 32) start at 11, 43, 75 and 107, so the last
    // one ends at byte 138.
    String ms1_name = ByteUtils.readToUTF8(ByteUtils.sliceBytes(bts, 11, rangToLength(5, 36)));
    String ms2_name = ByteUtils.readToUTF8(ByteUtils.sliceBytes(bts, 43, rangToLength(37, 68)));
    String ms3_name = ByteUtils.readToUTF8(ByteUtils.sliceBytes(bts, 75, rangToLength(69, 100)));
    String ms4_name = ByteUtils.readToUTF8(ByteUtils.sliceBytes(bts, 107, rangToLength(101, 132)));
    List<String> nameList = new ArrayList<>();
    nameList.add(ms1_name);
    nameList.add(ms2_name);
    nameList.add(ms3_name);
    nameList.add(ms4_name);

    // A name that matches one of the four factory names is stored in that name's fixed slot
    // whatever its position; for example, the first factory name found in the third field still
    // sets EQPreset1.
    for (int i = 0; i < nameList.size(); i++) {
        String s = nameList.get(i);
        switch (s) {
            case "指弹":
                initializedEntity.setEQPreset1(mContext.getResources().getString(R.string.fingerstyle));
                break;
            case "弹唱":
                 initializedEntity.setEQPreset2(mContext.getResources().getString(R.string.sing));
                break;
            case "扫弦":
                initializedEntity.setEQPreset3(mContext.getResources().getString(R.string.strumming));
                break;
            case "Solo":
                initializedEntity.setEQPreset4(mContext.getResources().getString(R.string.solo));
                break;
            default:
                // Any other name keeps its position: the field at index i goes to slot i + 1.
                if (i==0) {
                    initializedEntity.setEQPreset1(ms1_name);
                } else if (i==1) {
                    initializedEntity.setEQPreset2(ms2_name);
                } else if (i==2) {
                    initializedEntity.setEQPreset3(ms3_name);
                } else if (i==3) {
                    initializedEntity.setEQPreset4(ms4_name);
                }
                break;
        }

    }
    // Signals that power, volumes, output model and all four preset names are stored.
    broadcastManager.sendBroadcast("ACTION_INIT_FINISH");
}

    /**
     * 设备版本
     * @param bts
     */
    public void parseDeviceVersion(byte[] bts) {
        int length = bts.length;

        // Bytes 6 and 7 are the main and revise version numbers.
        initializedEntity.setMainVersion(ByteUtils.readToInt(bts[6]));
        initializedEntity.setReviseVersion(ByteUtils.readToInt(bts[7]));
        // The device name is the 16 bytes from 8 to 23; rangToLength(2, 17) = 16.
        String deviceNamme = ByteUtils.readToUTF8(
                ByteUtils.sliceBytes(bts,8,rangToLength(paramsLastIndexOf,17))
        );
        // The hardware version follows the name block at byte 24.
        initializedEntity.setHartVersion(ByteUtils.readToInt(bts[24]));
        initializedEntity.setDeviceName(deviceNamme);
        // The connected broadcast carries the decoded device name as its extra.
        broadcastManager.sendBroadcast("ACTION_INIT_DATA");
        broadcastManager.sendBroadcast("ACTION_BLUETH_CONNECTED",deviceNamme);

    }
    /**
     * Uses a different layout from parseDeviceVersion: hardware version at byte 5, then the main
     * and revise versions at 6 and 7. No name is read and nothing is broadcast; the values are
     * only stored and logged.
     */
    public void parseDeviceVersion1(byte[] bts) {
        int length = bts.length;

        initializedEntity.setMainVersion(ByteUtils.readToInt(bts[6]));
        initializedEntity.setReviseVersion(ByteUtils.readToInt(bts[7]));
        initializedEntity.setHartVersion(ByteUtils.readToInt(bts[5]));
        MyLog.e("硬件版本："+ByteUtils.readToInt(bts[5])+"======="+ByteUtils.readToInt(bts[6])+"."+ByteUtils.readToInt(bts[7]));

    }

    /**
     * 预设名称
     *
     * @param bts
     */
    public void parsePresetName(byte[] bts) {
        // The preset slot comes from byte 5, and the name bytes start at byte 6.
        int presetIndex = ByteUtils.readToInt(bts[paramsIndexOf1]);
        List<CustomBean> customBeans = initializedEntity.getAllEffectData();
        try {

            // An empty list is filled with getPresetNumber() null entries so that set(presetIndex)
            // below has a slot to overwrite; names may arrive in any order.
            if (customBeans.isEmpty()) {
                customBeans = new ArrayList<>(Collections.nCopies(initializedEntity.getPresetNumber(), null));

            }
            CustomBean customBean = new CustomBean();
            // The name runs from index 6 up to the second-last byte (length minus 7). It ends at
            // the first 0x00 byte.
            byte[] slice = ByteUtils.sliceBytes(bts, paramsIndexOf, bts.length - 7);
            // Stays -1 when the slice has no zero byte; the array allocation below then throws,
            // and the outer catch stores the preset as "error".
            int nullTerminatorIndex = -1;

            for (int j = 0; j < slice.length; j++) {
                if (slice[j] == 0x00) {
                    nullTerminatorIndex = j;
                    break;
                }
            }

            // Keeps only the bytes before the terminator; a zero at the first position gives an
            // empty name.
            byte[] slice1 = new byte[nullTerminatorIndex];
            System.arraycopy(slice, 0, slice1, 0, nullTerminatorIndex);
            String presetName = "";
            try {
                presetName = ByteUtils.readToUTF8(slice1);
            } catch (Exception e) {
                // If UTF-8 decoding fails, the fallback decodes the whole slice, terminator and
                // trailing bytes included, using decodeUntilInvalid.
                presetName = ByteArrayToStringUtil.decodeUntilInvalid(slice);
            }
            customBean.setPresetName(presetName);
            customBean.setPresetIndex(presetIndex);
            // Replaces any earlier entry for this preset, so a repeated name packet for the same
            // slot keeps only the latest name.
            customBeans.set(presetIndex, customBean);    //更新对应索引位置的数据

            initializedEntity.setAllEffectData(customBeans);
        } catch (Exception e) {
            // On any failure in the block above, the slot gets a placeholder bean named "error"
            // with the same index, and the list is stored back.
            CustomBean customBean = new CustomBean();
            customBean.setPresetName("error");
            customBean.setPresetIndex(presetIndex);
            if (!customBeans.isEmpty()) {
                customBeans.set(presetIndex, customBean);
            }
            customBeans.set(presetIndex, customBean);
            initializedEntity.setAllEffectData(customBeans);
        }

    }

    /**
     * 预设颜色
     *
     * @param bts
     */
    public void parsePresetColor(byte[] bts) {
        // As with preset names, an empty list is first filled to getPresetNumber() entries; each
        // placeholder holds its own index until that preset's colour packet replaces it.
        List<Integer> colorList = initializedEntity.getColorList();
        if (colorList.isEmpty()) {
            for (int i = 0; i < initializedEntity.getPresetNumber(); i++) {
                colorList.add(i);
            }
        }
        // Byte 5 is the preset slot and bytes 6, 7 and 8 are red, green and blue.
        int presetIndex = ByteUtils.readToInt(bts[paramsIndexOf1]);
        int r = ByteUtils.readToInt(bts[paramsIndexOf]);
        int g = ByteUtils.readToInt(bts[7]);
        int b = ByteUtils.readToInt(bts[8]);
        // Color.rgb sets alpha to 0xFF; for example, r=255, g=128, b=0 gives 0xFFFF8000.
        int color = Color.rgb(r, g, b); // 忽略alpha通道，假设为完全不透明
        colorList.set(presetIndex, color);
        initializedEntity.setColorList(colorList);
    }

    public void getParseInitData(byte[] bts) {
        // Byte 6 encodes the preset and output model together. With id 6, the preset index is 2
        // ("BAND") and the output model is 1; with id 1, the preset index is 1 ("STR.") and the
        // output model is 2.
        int id = ByteUtils.readToInt(bts[6]);
        int presetIndex = id % 4;
        initializedEntity.setPresetIndex(presetIndex);
        int outputModel = 1;
        if (id < 4) {
            outputModel = 2;
        }
        initializedEntity.setOutputModel(outputModel);
        String mode = "";
        // presetIndex is always 0..3 here, so one of the four mode labels is always chosen.
        switch (presetIndex) {
            case 0:
                mode = "FGS.";
                break;
            case 1:
                mode = "STR.";
                break;
            case 2:
                mode = "BAND";
                break;
            case 3:
                mode = "SOLO";
                break;
        }
        ArrayList<MainEQDTO> mainEQList = new ArrayList<>();
        // Eight main EQ bands of 6 bytes each start at byte 7 and fill bytes 7 to 54; each band
        // holds frequency, gain and Q as 2-byte fields.
        for (int i = 0; i < 8; i++) {//通用eq
            int offset = 7 + i * 6; // 每个参数集的起始位置
            byte[] bytesSlicedPre = ByteUtils.sliceBytes(bts, offset, 2);
            float frequency = ByteUtils.byteArrayToFloat(bytesSlicedPre);
            // The raw frequency is rescaled by Utils.mapValue from the range 0..10240 onto
            // 0.25..5.00.
            float frequency1 = Utils.mapValue(frequency,0,10240,0.25f,5.00f);
            byte[] vol = ByteUtils.sliceBytes(bts, offset + 2, 2);
            float volumeX10 = ByteUtils.convertToNegativeNine(vol);
            byte[] defferentX1000 = ByteUtils.sliceBytes(bts, offset + 4, 2);

            float mainEQQ = ByteUtils.byteArrayToFloat(defferentX1000);
            MyLog.e(frequency1+"=="+volumeX10+"=="+mainEQQ+"==");
            // The arguments go in the order gain, rescaled frequency, Q.
            mainEQList.add(new MainEQDTO(volumeX10, frequency1, mainEQQ));
        }

        // Bytes 55 to 65 are logged as a block; only bytes 57, 59, 60-61 and 65 are decoded from
        // it.
        byte[] noiseGateParams = ByteUtils.sliceBytes(bts, 55,11);
        MyLog.e(ByteUtils.toHexString(noiseGateParams));
        // Byte 57 is divided by 100, so a raw 50 becomes 0.5.
        float thFloat = ByteUtils.readToInt(bts[57])/100.0f;

        // Byte 59 (range 0..20) and the 2-byte value at 60-61 (range 0..200) are both passed to
        // mapValue with a 0..1 target.
        float engFloat = Utils.mapValue(ByteUtils.readToInt(bts[59]),0,20,0.0f,1.0f);
        float deFloat = Utils.mapValue(ByteUtils.byteArrayToFloat(ByteUtils.sliceBytes(bts, 60, 2)),0,200,0.0f,1.0f);
        float rateFloat = ByteUtils.readToInt(bts[65]);

        byte[] preGainParams = ByteUtils.sliceBytes(bts, 66,6);
        MyLog.e(ByteUtils.toHexString(preGainParams));
        // Bytes 66 to 71 hold the second block: filter frequency (range 823..19989 passed to
        // mapValue), width in thousandths, gain in hundredths, and a drive stage byte.
        float pre_filter_freqFloat = Utils.mapValue(ByteUtils.byteArrayToFloat(ByteUtils.sliceBytes(bts, 66, 2)),823,19989,0,1);
        float pre_filter_widthFloat = ByteUtils.byteArrayToFloat(ByteUtils.sliceBytes(bts, 68, 2))/1000f;
        float pre_filter_gainFloat = ByteUtils.readToInt(bts[70])/100.0f;
        float pre_drive_stageFloat = ByteUtils.readToInt(bts[71]);

        byte[] op1Params = ByteUtils.sliceBytes(bts, 72,5);
        MyLog.e(ByteUtils.toHexString(op1Params));
        // Bytes 72 to 76 hold the third block: a 2-byte gain (range 0..5000 passed to mapValue),
        // an output byte in hundredths, a gain byte (range 0..85 passed to mapValue), and a raw
        // output byte.
        float op1_gainFloat = Utils.mapValue(ByteUtils.byteArrayToFloat(ByteUtils.sliceBytes(bts, 72, 2)),0,5000,0.0f,1.0f);
        float op1_outputFloat = ByteUtils.readToInt(bts[74])/100.0f;


        float op2_gainFloat = Utils.mapValue(ByteUtils.readToInt(bts[75]),0,85,0,1);
        float op2_outputFloat = ByteUtils.readToInt(bts[76]);
        byte[] postGainParams = ByteUtils.sliceBytes(bts, 77,7);
        MyLog.e(ByteUtils.toHexString(postGainParams));
        float post_filter_freqFloat = ByteUtils.byteArrayToFloat(ByteUtils.sliceBytes(bts, 77, 2));
        // Width is the only signed field in this packet; it is later passed to mapValue with the
        // range -5000..0.
        float post_filter_widthFloat = ByteUtils.bytesToSignedInt(bts[79],bts[80]);
        float post_filter_gainFloat = ByteUtils.byteArrayToFloat(ByteUtils.sliceBytes(bts, 81, 2))/1000.0f;
        float post_out_gainFloat = ByteUtils.readToInt(bts[83]);


        // The frequency is rescaled only after logging the block, from the range 4095..8173 onto
        // 0..1.
        post_filter_freqFloat = Utils.mapValue(post_filter_freqFloat,4095,8173,0,1);
        post_filter_widthFloat = Utils.mapValue(post_filter_widthFloat,-5000,0,0,1);
        MyLog.e(post_filter_freqFloat+"=="+post_filter_widthFloat+"=="+post_filter_gainFloat);
        // A fixed string is passed where parseEQPresetParams passes the version read from bytes 7
        // to 9.
        String wsAnalyse = "31245";
        // The blocks as EffectsSmartActivity writes them: gate is the chorus, pre the delay, op the
        // reverb and post the compressor, each into its own slots of the positional constructor
        // (reverb, delay, compressor, chorus). The mic and notch lists are null here.
        EQEntity eqEntity = new EQEntity(
                mode, presetIndex, wsAnalyse,
                (int) op2_outputFloat, op2_gainFloat, op1_outputFloat, op1_gainFloat,
                (int) pre_drive_stageFloat, pre_filter_freqFloat, pre_filter_widthFloat, pre_filter_gainFloat,
                (int) post_out_gainFloat, post_filter_widthFloat, post_filter_gainFloat, post_filter_freqFloat,
                (int) rateFloat, deFloat, engFloat, thFloat,
                0, 0, 0, 0,
                mainEQList, null, null);
        // Only replaces the current EQ; unlike parseEQPresetParams, no broadcast follows, and the
        // float-to-int casts above truncate the raw output and stage values.
        eqManager.setCurrentEQ(eqEntity);
    }

    /**
     * Length of an inclusive index range; for example, (5, 36) gives 32 and (5, 8) gives 4.
     */
    private int rangToLength(int i, int j) {
        return j - i + 1;
    }



    /**
     * Maps effect numbers 1 to 12 to EnumControl codes; any other number returns 0.
     */
    public int getEffectId(int id) {
        int effectId = 0;
        switch (id) {
            case 1:
                effectId = EnumControl.DEVICE_DELAY.getCode();
                break;
            case 2:
                effectId = EnumControl.DEVICE_REVERB.getCode();
                break;
            case 3:
                effectId = EnumControl.DEVICE_CHORUS.getCode();
                break;
            case 4:
                effectId = EnumControl.DEVICE_COMPRESSOR.getCode();
                break;
            case 5:
                effectId = EnumControl.DEVICE_DISTORTION.getCode();
                break;
            case 6:
                effectId = EnumControl.DEVICE_IR.getCode();
                break;
            case 7:
                effectId = EnumControl.DEVICE_EQUALIZER.getCode();
                break;
            case 8:
                effectId = EnumControl.DEVICE_LOOP_DRUMMER.getCode();
                break;
            case 9:
                effectId = EnumControl.DEVICE_NOTCH.getCode();
                break;
            case 10:
                effectId = EnumControl.DEVICE_EXTREME.getCode();
                break;
            case 11:
                effectId = EnumControl.DEVICE_NOISEGATE.getCode();
                break;
            case 12:
                effectId = EnumControl.DEVICE_OVERDRIVE.getCode();
                break;
        }
        return effectId;
    }

    public void updateData() {
        broadcastManager.sendBroadcast("updateData");
    }

    /**
     * Five controls from bytes 7 to 11, one byte each, all with a range of 1..100. The stored
     * value is the raw byte and is not clamped to that range.
     */
    public List<CustomBean.PedalsBean.ControlsBean> setChorusData(byte[] bts) {
        List<CustomBean.PedalsBean.ControlsBean> controlsBeanList = new ArrayList<>();
        CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
        LogUtils.e(mContext.getResources().getString(R.string.dry));
        controlsBean.setName(mContext.getResources().getString(R.string.dry));
        controlsBean.setMaxValue(100);
        controlsBean.setMinValue(1);
        controlsBean.setValue(ByteUtils.readToInt(bts[7]));

        CustomBean.PedalsBean.ControlsBean controlsBean1 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean1.setName(mContext.getResources().getString(R.string.wet));
        controlsBean1.setMaxValue(100);
        controlsBean1.setMinValue(1);
        controlsBean1.setValue(ByteUtils.readToInt(bts[8]));

        CustomBean.PedalsBean.ControlsBean controlsBean2 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean2.setName(mContext.getResources().getString(R.string.pitch));
        controlsBean2.setMaxValue(100);
        controlsBean2.setMinValue(1);
        controlsBean2.setValue(ByteUtils.readToInt(bts[9]));

        CustomBean.PedalsBean.ControlsBean controlsBean3 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean3.setName(mContext.getResources().getString(R.string.rate));
        controlsBean3.setMaxValue(100);
        controlsBean3.setMinValue(1);
        controlsBean3.setValue(ByteUtils.readToInt(bts[10]));

        CustomBean.PedalsBean.ControlsBean controlsBean4 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean4.setName(mContext.getResources().getString(R.string.tone));
        controlsBean4.setMaxValue(100);
        controlsBean4.setMinValue(1);
        controlsBean4.setValue(ByteUtils.readToInt(bts[11]));

        controlsBeanList.add(controlsBean);
        controlsBeanList.add(controlsBean1);
        controlsBeanList.add(controlsBean2);
        controlsBeanList.add(controlsBean3);
        controlsBeanList.add(controlsBean4);
        return controlsBeanList;
    }

    public List<CustomBean.PedalsBean.ControlsBean> setReverb(byte[] bts) {
        List<CustomBean.PedalsBean.ControlsBean> controlsBeanList = new ArrayList<>();
        CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
        controlsBean.setName(mContext.getResources().getString(R.string.dry));
        controlsBean.setMaxValue(100);
        controlsBean.setMinValue(1);
        controlsBean.setValue(ByteUtils.readToInt(bts[7]));

        CustomBean.PedalsBean.ControlsBean controlsBean1 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean1.setName(mContext.getResources().getString(R.string.wet));
        controlsBean1.setMaxValue(100);
        controlsBean1.setMinValue(1);
        controlsBean1.setValue(ByteUtils.readToInt(bts[8]));

        CustomBean.PedalsBean.ControlsBean controlsBean2 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean2.setName(mContext.getResources().getString(R.string.damp));
        controlsBean2.setMaxValue(100);
        controlsBean2.setMinValue(1);
        controlsBean2.setValue(ByteUtils.readToInt(bts[9]));

        CustomBean.PedalsBean.ControlsBean controlsBean3 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean3.setName(mContext.getResources().getString(R.string.tone));
        controlsBean3.setMaxValue(100);
        controlsBean3.setMinValue(1);
        controlsBean3.setValue(ByteUtils.readToInt(bts[10]));

        CustomBean.PedalsBean.ControlsBean controlsBean4 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean4.setName(mContext.getResources().getString(R.string.feedback));
        controlsBean4.setMaxValue(100);
        controlsBean4.setMinValue(1);
        controlsBean4.setValue(ByteUtils.readToInt(bts[11]));

        controlsBeanList.add(controlsBean);
        controlsBeanList.add(controlsBean1);
        controlsBeanList.add(controlsBean2);
        controlsBeanList.add(controlsBean3);
        controlsBeanList.add(controlsBean4);
        return controlsBeanList;
    }

    /**
     * Time is a 2-byte value at bytes 7-8 with a range of 50..500; tone, mix and feedback follow
     * at bytes 9, 10 and 11.
     */
    public List<CustomBean.PedalsBean.ControlsBean> setDelay(byte[] bts) {
        List<CustomBean.PedalsBean.ControlsBean> controlsBeanList = new ArrayList<>();
        CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
        controlsBean.setName(mContext.getResources().getString(R.string.time_ms));
        controlsBean.setMaxValue(500);
        controlsBean.setMinValue(50);
        controlsBean.setValue(ByteUtils.toInt(bts, 7, 2));

        CustomBean.PedalsBean.ControlsBean controlsBean1 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean1.setName(mContext.getResources().getString(R.string.tone));
        controlsBean1.setMaxValue(100);
        controlsBean1.setMinValue(1);
        controlsBean1.setValue(ByteUtils.readToInt(bts[9]));

        CustomBean.PedalsBean.ControlsBean controlsBean2 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean2.setName(mContext.getResources().getString(R.string.mix));
        controlsBean2.setMaxValue(100);
        controlsBean2.setMinValue(1);
        controlsBean2.setValue(ByteUtils.readToInt(bts[10]));

        CustomBean.PedalsBean.ControlsBean controlsBean3 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean3.setName(mContext.getResources().getString(R.string.feedback));
        controlsBean3.setMaxValue(100);
        controlsBean3.setMinValue(1);
        controlsBean3.setValue(ByteUtils.readToInt(bts[11]));

        controlsBeanList.add(controlsBean);
        controlsBeanList.add(controlsBean1);
        controlsBeanList.add(controlsBean2);
        controlsBeanList.add(controlsBean3);
        return controlsBeanList;
    }

    /**
     * Drive, post gain and tone use bytes 7 to 9, the filter frequency is a 2-byte value at 10-11
     * (range 50..4000), and the filter gain and width use bytes 12 and 13.
     */
    public List<CustomBean.PedalsBean.ControlsBean> setDistortion(byte[] bts) {
        List<CustomBean.PedalsBean.ControlsBean> controlsBeanList = new ArrayList<>();
        CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
        controlsBean.setName(mContext.getResources().getString(R.string.drive));
        controlsBean.setMaxValue(100);
        controlsBean.setMinValue(1);
        controlsBean.setValue(ByteUtils.readToInt(bts[7]));

        CustomBean.PedalsBean.ControlsBean controlsBean1 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean1.setName(mContext.getResources().getString(R.string.post_gain));
        controlsBean1.setMaxValue(100);
        controlsBean1.setMinValue(1);
        controlsBean1.setValue(ByteUtils.readToInt(bts[8]));

        CustomBean.PedalsBean.ControlsBean controlsBean2 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean2.setName(mContext.getResources().getString(R.string.tone));
        controlsBean2.setMaxValue(100);
        controlsBean2.setMinValue(1);
        controlsBean2.setValue(ByteUtils.readToInt(bts[9]));

        CustomBean.PedalsBean.ControlsBean controlsBean3 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean3.setName(mContext.getResources().getString(R.string.filter_freq));
        controlsBean3.setMaxValue(4000);
        controlsBean3.setMinValue(50);
        controlsBean3.setValue(ByteUtils.toInt(bts, 10, 2));

        CustomBean.PedalsBean.ControlsBean controlsBean4 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean4.setName(mContext.getResources().getString(R.string.filter_gain));
        controlsBean4.setMaxValue(100);
        controlsBean4.setMinValue(1);
        controlsBean4.setValue(ByteUtils.readToInt(bts[12]));

        CustomBean.PedalsBean.ControlsBean controlsBean5 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean5.setName(mContext.getResources().getString(R.string.filter_width));
        controlsBean5.setMaxValue(100);
        controlsBean5.setMinValue(1);
        controlsBean5.setValue(ByteUtils.readToInt(bts[13]));

        controlsBeanList.add(controlsBean);
        controlsBeanList.add(controlsBean1);
        controlsBeanList.add(controlsBean2);
        controlsBeanList.add(controlsBean3);
        controlsBeanList.add(controlsBean4);
        controlsBeanList.add(controlsBean5);
        return controlsBeanList;
    }

    /**
     * Attack and release at bytes 9 and 10 have a range of 0..200; threshold, ratio and post gain
     * at bytes 7, 8 and 11 have a range of 1..100.
     */
    public List<CustomBean.PedalsBean.ControlsBean> setCompressor(byte[] bts) {
        List<CustomBean.PedalsBean.ControlsBean> controlsBeanList = new ArrayList<>();
        CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
        controlsBean.setName(mContext.getResources().getString(R.string.threshold));
        controlsBean.setMaxValue(100);
        controlsBean.setMinValue(1);
        controlsBean.setValue(ByteUtils.readToInt(bts[7]));

        CustomBean.PedalsBean.ControlsBean controlsBean1 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean1.setName(mContext.getResources().getString(R.string.ratio));
        controlsBean1.setMaxValue(100);
        controlsBean1.setMinValue(1);
        controlsBean1.setValue(ByteUtils.readToInt(bts[8]));

        CustomBean.PedalsBean.ControlsBean controlsBean2 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean2.setName(mContext.getResources().getString(R.string.attack_time));
        controlsBean2.setMaxValue(200);
        controlsBean2.setMinValue(0);
        controlsBean2.setValue(ByteUtils.readToInt(bts[9]));

        CustomBean.PedalsBean.ControlsBean controlsBean3 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean3.setName(mContext.getResources().getString(R.string.release_time));
        controlsBean3.setMaxValue(200);
        controlsBean3.setMinValue(0);
        controlsBean3.setValue(ByteUtils.readToInt(bts[10]));

        CustomBean.PedalsBean.ControlsBean controlsBean4 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean4.setName(mContext.getResources().getString(R.string.post_gain));
        controlsBean4.setMaxValue(100);
        controlsBean4.setMinValue(1);
        controlsBean4.setValue(ByteUtils.readToInt(bts[11]));


        controlsBeanList.add(controlsBean);
        controlsBeanList.add(controlsBean1);
        controlsBeanList.add(controlsBean2);
        controlsBeanList.add(controlsBean3);
        controlsBeanList.add(controlsBean4);
        return controlsBeanList;
    }

    /**
     * Four one-byte controls at bytes 7 to 10; attack and release may go down to 0, while
     * threshold and hold start at 1.
     */
    public List<CustomBean.PedalsBean.ControlsBean> setNoiseGate(byte[] bts) {
        List<CustomBean.PedalsBean.ControlsBean> controlsBeanList = new ArrayList<>();
        CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
        controlsBean.setName(mContext.getResources().getString(R.string.threshold));
        controlsBean.setMaxValue(100);
        controlsBean.setMinValue(1);
        controlsBean.setValue(ByteUtils.readToInt(bts[7]));

        CustomBean.PedalsBean.ControlsBean controlsBean1 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean1.setName(mContext.getResources().getString(R.string.hold_time));
        controlsBean1.setMaxValue(100);
        controlsBean1.setMinValue(1);
        controlsBean1.setValue(ByteUtils.readToInt(bts[8]));

        CustomBean.PedalsBean.ControlsBean controlsBean2 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean2.setName(mContext.getResources().getString(R.string.attack_time));
        controlsBean2.setMaxValue(100);
        controlsBean2.setMinValue(0);
        controlsBean2.setValue(ByteUtils.readToInt(bts[9]));

        CustomBean.PedalsBean.ControlsBean controlsBean3 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean3.setName(mContext.getResources().getString(R.string.release_time));
        controlsBean3.setMaxValue(100);
        controlsBean3.setMinValue(0);
        controlsBean3.setValue(ByteUtils.readToInt(bts[10]));


        controlsBeanList.add(controlsBean);
        controlsBeanList.add(controlsBean1);
        controlsBeanList.add(controlsBean2);
        controlsBeanList.add(controlsBean3);
        return controlsBeanList;
    }

    /**
     * Same byte layout and ranges as setDistortion.
     */
    public List<CustomBean.PedalsBean.ControlsBean> setExtreme(byte[] bts) {
        List<CustomBean.PedalsBean.ControlsBean> controlsBeanList = new ArrayList<>();
        CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
        controlsBean.setName(mContext.getResources().getString(R.string.drive));
        controlsBean.setMaxValue(100);
        controlsBean.setMinValue(1);
        controlsBean.setValue(ByteUtils.readToInt(bts[7]));

        CustomBean.PedalsBean.ControlsBean controlsBean1 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean1.setName(mContext.getResources().getString(R.string.post_gain));
        controlsBean1.setMaxValue(100);
        controlsBean1.setMinValue(1);
        controlsBean1.setValue(ByteUtils.readToInt(bts[8]));

        CustomBean.PedalsBean.ControlsBean controlsBean2 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean2.setName(mContext.getResources().getString(R.string.tone));
        controlsBean2.setMaxValue(100);
        controlsBean2.setMinValue(1);
        controlsBean2.setValue(ByteUtils.readToInt(bts[9]));

        CustomBean.PedalsBean.ControlsBean controlsBean3 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean3.setName(mContext.getResources().getString(R.string.filter_freq));
        controlsBean3.setMaxValue(4000);
        controlsBean3.setMinValue(50);
        controlsBean3.setValue(ByteUtils.toInt(bts, 10, 2));


        CustomBean.PedalsBean.ControlsBean controlsBean4 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean4.setName(mContext.getResources().getString(R.string.filter_gain));
        controlsBean4.setMaxValue(100);
        controlsBean4.setMinValue(1);
        controlsBean4.setValue(ByteUtils.readToInt(bts[12]));


        CustomBean.PedalsBean.ControlsBean controlsBean5 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean5.setName(mContext.getResources().getString(R.string.filter_width));
        controlsBean5.setMaxValue(100);
        controlsBean5.setMinValue(1);
        controlsBean5.setValue(ByteUtils.readToInt(bts[13]));


        controlsBeanList.add(controlsBean);
        controlsBeanList.add(controlsBean1);
        controlsBeanList.add(controlsBean2);
        controlsBeanList.add(controlsBean3);
        controlsBeanList.add(controlsBean4);
        controlsBeanList.add(controlsBean5);
        return controlsBeanList;
    }

    /**
     * Reads start at byte 8, not 7. The (byte) cast makes each value signed, so raw 0xF4 becomes
     * -12 within the -24..24 EQ range.
     */
    public List<CustomBean.PedalsBean.ControlsBean> setIR(byte[] bts) {
        List<CustomBean.PedalsBean.ControlsBean> controlsBeanList = new ArrayList<>();
        CustomBean.PedalsBean.ControlsBean controlsBean = new CustomBean.PedalsBean.ControlsBean();
        controlsBean.setName(mContext.getResources().getString(R.string.low_freq));
        controlsBean.setValue((byte) ByteUtils.readToInt(bts[8]));
        controlsBean.setMaxValue(24);
        controlsBean.setMinValue(-24);
        controlsBeanList.add(controlsBean);
        CustomBean.PedalsBean.ControlsBean controlsBean1 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean1.setName(mContext.getResources().getString(R.string.mid_freq));
        controlsBean1.setValue((byte) ByteUtils.readToInt(bts[9]));
        controlsBean1.setMaxValue(24);
        controlsBean1.setMinValue(-24);
        controlsBeanList.add(controlsBean1);
        CustomBean.PedalsBean.ControlsBean controlsBean2 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean2.setName(mContext.getResources().getString(R.string.high_freq));
        controlsBean2.setValue((byte) ByteUtils.readToInt(bts[10]));
        controlsBean2.setMaxValue(24);
        controlsBean2.setMinValue(-24);
        controlsBeanList.add(controlsBean2);
        CustomBean.PedalsBean.ControlsBean controlsBean3 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean3.setName(mContext.getResources().getString(R.string.volume_input));
        controlsBean3.setValue((byte) ByteUtils.readToInt(bts[11]));
        controlsBean3.setMaxValue(100);
        controlsBean3.setMinValue(0);
        controlsBeanList.add(controlsBean3);
        CustomBean.PedalsBean.ControlsBean controlsBean4 = new CustomBean.PedalsBean.ControlsBean();
        controlsBean4.setName(mContext.getResources().getString(R.string.volume_output));
        controlsBean4.setValue((byte) ByteUtils.readToInt(bts[12]));
        controlsBean4.setMaxValue(100);
        controlsBean4.setMinValue(0);
        controlsBeanList.add(controlsBean4);


        return controlsBeanList;
    }

    /**
     * Eight bands of 5 bytes each start at byte 7: type, 2-byte centre frequency, Q and gain. For
     * example, band 1 reads its type at 12, centre at 13-14, Q at 15 and gain at 16, and the last
     * band ends at byte 46.
     */
    public List<EQBean> parseMainEq(byte[] bts) {
        List<EQBean> eqDataList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            int offset = 7 + i * 5; // 每个参数集的起始位置
            int type = ByteUtils.readToInt(bts[offset]);
            int center = ByteUtils.toInt(bts, 8 + i * 5, 2);
            int q = ByteUtils.readToInt(bts[i * 5 + 10]);
            int gainRaw = ByteUtils.readToInt(bts[i * 5 + 11]);
            // The gain is stored signed, so raw 0xFA becomes -6.
            byte gain = (byte) gainRaw;
            MyLog.e(type + "---" + center + "---" + q + "---" + gainRaw + "====" + gain);

            EQBean eqData = new EQBean();
            eqData.setGainDB(gain);
            eqData.setQ(q);
            eqData.setCenterFreq(center);
            eqData.setType(type);
            eqDataList.add(eqData);
        }
        return eqDataList;
    }

    /**
     * Four notch filters of 4 bytes each start at byte 7: 2-byte centre frequency, Q and an enable
     * flag, with the last one ending at byte 22. Gain is always set to 0.
     */
    public List<EQBean> parseNotchEq(byte[] data) {
        List<EQBean> eqDataList = new ArrayList<>();
        int type = ByteUtils.readToInt(data[5]);
        for (int i = 0; i < 4; i++) {
            int offset = 7 + i * 4; // 每个参数集的起始位置
            int center = ByteUtils.toInt(data, offset, 2);
            int q = ByteUtils.readToInt(data[offset + 2]);
            int enable = ByteUtils.readToInt(data[offset + 3]);
            EQBean eqData = new EQBean();
            eqData.setGainDB(0);
            eqData.setQ(q);
            eqData.setCenterFreq(center);
            eqData.setEnable(enable);
            eqDataList.add(eqData);
            MyLog.e(center + "++++" + q + "++++" + enable + "++++");
        }
        return eqDataList;
    }

    public void sendOK() {
        broadcastManager.sendBroadcast("isOK");
    }

    public void parseSerialNumber(byte[] bts) {
        int length = bts.length-fixedDataCount;
        // Accepts only a 4-byte payload (a 12-byte packet).
        if (length != 4) {
            return;
        }

        byte[] position = ByteUtils.sliceBytes(bts,paramsIndexOf,4);
        // Passes bytes 6 to 9 unchanged to sendBlueBroadcast, together with the SYSTEM_INFO
        // control code and the SET_RESET_SETTING option code.
        broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(),EnumOptions.SET_RESET_SETTING.getCode(),position);
    }

    public void parseWorkMode(byte[] bts) {
        int length = bts.length-fixedDataCount;
        if (length != 1) {
            return;
        }
        // A 1-byte payload sets the output model directly; compare getParseInitData, which derives
        // the model from a preset id.
        int position = ByteUtils.readToInt(bts[paramsIndexOf]);
        initializedEntity.setOutputModel(position);
        broadcastManager.sendBroadcast("ACTION_WORK_MODE_CHANGE");
    }

    public void parseEQPresetParams(byte[] bts) {
        int length = bts.length-fixedDataCount;
        // Accepts only a 325-byte payload, so the packet is 333 bytes; the last field read ends at
        // byte 330.
        if (length != 325) {
            return;
        }
        int presetIndex = ByteUtils.readToInt(bts[paramsIndexOf]);
        String presetName = "";
        // Preset indexes here count from 1; 0 is the custom EQ being edited, whose name the device
        // does not report. Any other value leaves the name empty.
        switch (presetIndex){
            case 0:
                presetName = eqManager.getCurrentEQ().getName();
                break;
            case 1:
                presetName = initializedEntity.getEQPreset1();
                break;
            case 2:
                presetName = initializedEntity.getEQPreset2();
                break;
            case 3:
                presetName = initializedEntity.getEQPreset3();
                break;
            case 4:
                presetName = initializedEntity.getEQPreset4();
                break;
        }
        // Built from the hex text of bytes 7 and 8 plus only the first character of the hex text
        // of byte 9.
        String personVersion = ByteUtils.readToHex(ByteUtils.transByte(bts[7]))
                +ByteUtils.readToHex(ByteUtils.transByte(bts[8]))
                +ByteUtils.readToHex(ByteUtils.transByte(bts[9])).charAt(0);
        // Twenty 4-byte fields from bytes 11 to 90, four per block: reverb (enable, fadeback, mix,
        // tone), delay (enable, fadeback, time, mix), noise, chorus and main EQ. Byte 10 is
        // skipped.
        int reverbEnable = ByteUtils.readToInt(ByteUtils.sliceBytes(bts,11,rangToLength(5,8)));
        float reverbFadeback = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts,15,rangToLength(9,12)));
        float reverbMix = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts,19,rangToLength(13,16)));
        float reverbTone = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts,23,rangToLength(17,20)));
        int DelayEnable = ByteUtils.readToInt(ByteUtils.sliceBytes(bts,27,rangToLength(21,24)));
        float DelayFadeback = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts,31,rangToLength(25,28)));
        float DelayDelayMS = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts,35,rangToLength(29,32)));
        float DelayMix = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts,39,rangToLength(33,36)));
        int noiseEnable = ByteUtils.readToInt(ByteUtils.sliceBytes(bts,43, rangToLength(37,40)));
        float noiseFadeback = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, 47, rangToLength(41, 44)));
        float noiseDRY = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, 51, rangToLength(45, 48)));
        float noiseModRate = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, 55, rangToLength(49, 52)));
        int chorusEnable = ByteUtils.readToInt(ByteUtils.sliceBytes(bts,59, rangToLength(53,56)));
        float chorusFadeback = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, 63, rangToLength(57, 60)));
        float chorusDepth = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, 67, rangToLength(61, 64)));
        float chorusTone = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, 71, rangToLength(65, 68)));
        int mainEQEnable = ByteUtils.readToInt(ByteUtils.sliceBytes(bts,75, rangToLength(69,72)));
        float mainEQFrequency = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, 79, rangToLength(73, 76)));
        float mainEQQFactor = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, 83, rangToLength(77, 80)));
        float mainEQDifferentDB = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, 87, rangToLength(81, 84)));
        int rangI = 0;
        int rangLength = 12;
        ArrayList<MainEQDTO> mainList = new ArrayList<>();
        ArrayList<MicEQDTO> micList = new ArrayList<>();
        ArrayList<NotchEQDTO> notchList = new ArrayList<>();
        // Band tables of 12 bytes each start at byte 91: 8 main bands (91 to 186), 8 mic bands
        // (187 to 282) and 4 notch bands (283 to 330). Each band holds frequency, Q and gain as
        // 4-byte floats.
        for (int i = 0; i < 8; i++) {//通用eq
            int offset = rangI + 91 + i * rangLength; // 每个参数集的起始位置
            float frequency = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, offset, 4));
            float qFactor = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, offset+4, 4));
            float differentDB = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, offset+8, 4));
            mainList.add(new MainEQDTO(frequency, qFactor, differentDB));
        }
        // Moves the base past the 8 main bands (96 bytes) so that the mic table starts at 91 + 96
        // = 187.
        rangI = rangI+rangLength * 8;
        for (int i = 0; i < 8; i++) {// MIC EQ
            int offset = rangI + 91 + i * rangLength; // 每个参数集的起始位置
            float frequency = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, offset, 4));
            float qFactor = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, offset+4, 4));
            float differentDB = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, offset+8, 4));
            micList.add(new MicEQDTO(frequency, qFactor, differentDB));
        }
        rangI = rangI+rangLength * 8;
        for (int i = 0; i < 4; i++) {// Notch EQ
            int offset = rangI + 91 + i * rangLength; // 每个参数集的起始位置
            float frequency = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, offset, 4));
            float qFactor = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, offset+4, 4));
            float differentDB = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, offset+8, 4));
            notchList.add(new NotchEQDTO(frequency, qFactor, differentDB));
        }
        EQEntity entity = new EQEntity(presetName, presetIndex, personVersion,
                reverbEnable, reverbFadeback, reverbMix, reverbTone,
                DelayEnable, DelayFadeback, DelayDelayMS, DelayMix,
                noiseEnable, noiseFadeback, noiseDRY, noiseModRate,
                chorusEnable, chorusFadeback, chorusDepth, chorusTone,
                mainEQEnable, mainEQFrequency, mainEQQFactor, mainEQDifferentDB,
                mainList, micList, notchList
        );
        // The custom slot keeps the UUID of the EQ it replaces, so the edited preset keeps its
        // identity across reloads.
        if (presetIndex == 0) {
            entity.setUUID(eqManager.getCurrentEQ().getUUID());
        }
        eqManager.setCurrentEQ(entity);
        broadcastManager.sendBroadcast("ACTION_EQ_PRESET_PARAMS");
    }




    public void parseEQPresetMode(byte[] bts) {
        int length = bts.length-fixedDataCount;
        if (length != 1) {
            return;
        }

        // The mode is stored before the broadcast and the parameter call, so both see the new
        // value.
        int position = ByteUtils.readToInt(bts[paramsIndexOf]);
        initializedEntity.setEQPresetMode(position);
        broadcastManager.sendBroadcast("ACTION_EQ_PRESET_MODE");
        eqManager.getEQPresetParams();
    }

    public void parseSetEQPresetMode(byte[] bts) {
        int length = bts.length-fixedDataCount;
        if (length != 1) {
            return;
        }
        int position = ByteUtils.readToInt(bts[paramsIndexOf]);
        // A status byte of 1 ends handling. For any other value, a stored mode above 0 refetches
        // the preset parameters, and mode 0 saves the current EQ instead.
        if(position == 1){
            return;
        }
        if(initializedEntity.getEQPresetMode()>0){
           eqManager.getEQPresetParams();
        }else{
            eqManager.saveEQParams();
        }
    }

    public void parseEffectSwitch(byte[] bts) {
        int length = bts.length-fixedDataCount;
        if (length != 1) {
            return;
        }
        // The switch byte is sent as a binary string, one character per effect bit, and the preset
        // parameters are then refetched.
        String position = ByteUtils.readToBinary(bts[paramsIndexOf]);
        broadcastManager.sendBroadcast("ACTION_EFFECT_SWITCH_CHANGE",position);
        eqManager.getEQPresetParams();
    }
    /**
     * The four firmware-update stages (prepare, info, data, end) share one rule: a 1-byte payload
     * of 0 triggers the stage's broadcast, and any other value or size is ignored.
     */
    public void parsePreUpdateFirware(byte[] bts) {
        int length = bts.length-fixedDataCount;
        if (length != 1) {
            return;
        }
        int position = ByteUtils.readToInt(bts[paramsIndexOf]);
        if(position == 0){
            broadcastManager.sendBroadcast("ACTION_PRE_UPDATE");
        }
    }
    public void parseSendUpdateFirwareInfo(byte[] bts) {
        int length = bts.length-fixedDataCount;
        if (length != 1) {
            return;
        }
        int position = ByteUtils.readToInt(bts[paramsIndexOf]);
       if(position == 0){
            broadcastManager.sendBroadcast("ACTION_SEND_UPDATE_INFO");
        }
    }

    public void parseSendUpdateFirwareData(byte[] bts) {
        int length = bts.length-fixedDataCount;
        if (length != 1) {
            return;
        }
        int position = ByteUtils.readToInt(bts[paramsIndexOf]);
        if(position == 0){
            broadcastManager.sendBroadcast("ACTION_SEND_UPDATE_DATA");
        }
    }

    public void parseEndUpdateFirware(byte[] bts) {
        int length = bts.length-fixedDataCount;
        if (length != 1) {
            return;
        }
        int position = ByteUtils.readToInt(bts[paramsIndexOf]);
        if(position == 0){
            broadcastManager.sendBroadcast("ACTION_END_UPDATE");
        }
    }

    /**
     * The list is cleared first so that a new report replaces the old loop lengths instead of
     * appending to them.
     */
    public void getLoopLength(byte[] bts) {
        if(initializedEntity.loopList.size()>0){
            initializedEntity.loopList.clear();
        }

        // Bytes 4-5 give the byte count of the length table; each entry is 4 bytes, so a count of
        // 10 yields 2 entries and the remainder is dropped.
        int totalLength = ByteUtils.readToInt(ByteUtils.sliceBytes(bts,4,2));
        int time = totalLength/4;
        float length = 0;
        int start = 0;
        for (int i = 0; i < time; i++) {
            byte[] length1Bytes = ByteUtils.sliceBytes(bts, 6+start, 4);
            int length1 = ByteUtils.readToInt(length1Bytes);
            float timeLength = 0;
            if (length1 != 0) {
                // Entries are sample counts at 48000 per second, rounded to whole seconds; 144000
                // gives 3, and 72000 (1.5 s) rounds up to 2.
                timeLength = (float) length1 / 48000;
            }
            length = Math.round(timeLength);
            initializedEntity.loopList.add((int)length);
            start = start+4;
        }
        // Default names "Loop0", "Loop1" and so on are created and saved only when no name list is
        // stored yet; saved names are never overwritten here.
        if(StringUtils.isEmpty(SPUtils.getInstance().getString("GET_LOOP_NAME"))){
            for (int i = 0; i < initializedEntity.loopList.size(); i++) {
                 String name = "Loop"+i;
                 initializedEntity.loopListName.add(name);
            }
            SPUtils.getInstance().put("GET_LOOP_NAME",initializedEntity.loopListName.toString());
        }
        // Stored as the list's toString text, for example "[3, 2]", and replaced on every report.
        SPUtils.getInstance().put("GET_LOOP_LENGTH",initializedEntity.loopList.toString());
        broadcastManager.sendBroadcast("ACTION_UPDATE_LOOP_LENGTH");

    }

    public void stopRecord() {
        broadcastManager.sendBroadcast("ACTION_STOP_RECORD");
    }

    /**
     * 发送蓝牙后 接收到信息原流传
     * @param bts
     */
    public void returnState(byte[] bts) {
        // Byte 6 is the operation being acknowledged, and byte 7 is the function value.
        int returnOperationCommand = ByteUtils.readToInt(bts[paramsIndexOf]);//接收到的值
        int returnCommand = ByteUtils.readToInt(bts[paramsIndexOf+1]);//功能值 只有功能值为1 才进行消息传直
        if(returnCommand != 1) return;
        LogUtils.e("发送指令");
        // EventBus subscribers receive the operation code with an empty text and type 2.
        EventBus.getDefault().post(new MessageBean(returnOperationCommand,"",2));
    }

    public void parseMICParams(byte[] bts) {
        // All four values are read before any setter runs, so a packet too short to reach byte 18
        // throws and the current EQ is left unchanged.
        try {
            // Three 4-byte floats at bytes 6, 10 and 14, then an enable byte at 18.
            float reverbFadeback = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, 6, 4));
            float reverbMix = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, 10, 4));
            float reverbTone = ByteUtils.readToFloat(ByteUtils.sliceBytes(bts, 14, 4));
            int enable = ByteUtils.readToInt(bts[18]);
            eqManager.getCurrentEQ().setMic_reverb_enable(enable);
            eqManager.getCurrentEQ().setMic_reverb_fadeback(reverbFadeback);
            eqManager.getCurrentEQ().setMic_reverb_mix(reverbMix);
            eqManager.getCurrentEQ().setMic_reverb_tone(reverbTone);

        } catch (Exception e) {
            return;
        }
    }

    /**
     * SK1 版本号
     * @param bts
     */
    public void setSK1Information(byte[] bts) {
      // Bytes 6 and 7 are the firmware and hardware numbers; both are stored before the broadcast
      // so receivers can read them.
      int firmware = ByteUtils.readToInt(bts[6]);
      int hardware = ByteUtils.readToInt(bts[7]);
      initializedEntity.setFirmware(firmware);
      initializedEntity.setHardware(hardware);
      broadcastManager.sendBroadcast("ACTION_START_SOUND");
}

    /**
     * SK1 电池电量
     * @param bts
     */
    public void setElectricQuantity(byte[] bts) {
    // The battery level is only broadcast as the extra and is not stored in the entity.
    int electricQuantity = ByteUtils.readToInt(bts[6]);
    broadcastManager.sendBroadcast("ACTION_SOUND_ELECTRICITY",electricQuantity);
}
}
