/*
 * Keeps the app's equalizer state (a current EQEntity plus preset and custom lists) and turns it
 * into Bluetooth commands and local JSON storage. Every device write goes through
 * BroadcastManager.sendBlueBroadcast with the PERSET_CONFIG control code and an EnumOptions code.
 * getInstance must run first, because it sets the static BroadcastManager and InitializedEntity
 * that the other methods read. saveEQParams chooses between a preset-number command and a full
 * parameter upload by the current entry's preset number, and the custom path also persists the
 * custom list. Custom lists are stored as Gson JSON in SPUtils under two keys, and each write
 * depends on the stored list's state or an active BLE connection.
 */
package com.dalnolix.adouble.utils.EQ;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalnolix.adouble.BleService;
import com.dalnolix.adouble.BroadcastManager;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.ble.InitializedEntity;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.entity.EQEntity;
import com.dalnolix.adouble.entity.MainEQDTO;
import com.dalnolix.adouble.entity.MicEQDTO;
import com.dalnolix.adouble.entity.NotchEQDTO;
import com.dalnolix.adouble.utils.ByteUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class EQManager {
    private static final String TAG = "EQManager";
    private static EQManager instance;
    /**
     * The context, broadcast manager and initialized entity are replaced on every getInstance
     * call, so the most recent caller's context is the one in use.
     */
    private static Context mContext;
    /**
     * The entry that saveEQParams and the no-argument save methods act on; the drag code replaces
     * it after moving entries.
     */
    public EQEntity currentEQ;
    public ArrayList<EQEntity> presetEQList;
    public ArrayList<EQEntity> customEQList;
    private static BroadcastManager broadcastManager;
    private static InitializedEntity initializedEntity;
    private static final SPUtils spUtils = SPUtils.getInstance();
    Gson gson;

    /**
     * Refreshes the static collaborators on every call, then creates the single instance lazily
     * with double-checked locking; an existing instance keeps its lists and current EQ.
     */
    public static EQManager getInstance(Context context) {
        /**
         * 单例
         */
        mContext = context;
        broadcastManager = BroadcastManager.getInstance(mContext);
        initializedEntity = InitializedEntity.getInstance(mContext);
        if (instance == null) {
            synchronized (EQManager.class) {
                if (instance == null) {
                    instance = new EQManager();
                }
            }
        }
        return instance;
    }

    /**
     * After this the next getInstance builds a new manager with an empty current entry and empty
     * lists; the statics set earlier stay until that call replaces them.
     */
    public static void removeInstance() {
        synchronized (EQManager.class) {
            instance = null;
        }
    }

    public EQManager() {
        gson = new Gson();
        currentEQ = new EQEntity();
        presetEQList = new ArrayList<>();
        customEQList = new ArrayList<>();
    }

    public EQEntity getCurrentEQ() {
        return this.currentEQ;
    }

    public void setCurrentEQ(EQEntity currentEQ) {
        this.currentEQ = currentEQ;
    }

    /**
     * Builds a new list on each call, presets first and then customs; the entries themselves are
     * shared with the stored lists, so editing one edits the manager's state.
     */
    public ArrayList<EQEntity> getEQList() {
        ArrayList<EQEntity> list = new ArrayList<>();
        list.addAll(this.presetEQList);
        list.addAll(this.customEQList);
        return list;
    }

    public ArrayList<EQEntity> getPresetEQList() {
        return this.presetEQList;
    }

    public void setPresetEQList(ArrayList<EQEntity> eqList) {
        this.presetEQList = eqList;
    }

    public ArrayList<EQEntity> getCustomEQList() {
        return this.customEQList;
    }

    /**
     * Keeps the caller's list by reference and persists it at once through
     * saveLocalCustomEQList(false), which replaces nothing and only serializes the list, subject
     * to its storage gate.
     */
    public void setCustomEQList(ArrayList<EQEntity> eqList) {
        this.customEQList = eqList;
        this.saveLocalCustomEQList();
    }

    /**
     * Counts custom entries in memory, not in storage.
     */
    public int getCustomNo() {
        return this.customEQList.size();
    }

    public void getEQPresetParams() {
        // Skips the request without a message until getInstance has run and a preset mode is
        // known.
        if (initializedEntity == null || broadcastManager == null) return;
        if (initializedEntity.getEQPresetMode() == null) {
            return;
        }
        broadcastManager.sendBlueBroadcast(EnumControl.PERSET_CONFIG.getCode(), EnumOptions.GET_EQ_PRESET_PARAMS.getCode(), initializedEntity.getEQPresetMode());
    }

    /**
     * 保存设备预设模式EQ名称
     *
     * @param name
     */
    public void saveEQName(String name) {
        if (broadcastManager != null) {
            // The preset number goes out as one int8, and the UTF-8 name is padded by
            // ByteUtils.paddingBytes to a 32-byte field.
            byte[] presetNo = ByteUtils.writeToInt8(currentEQ.getPersetNo());
            byte[] presetName = ByteUtils.writeToUTF8(name);
            presetName = ByteUtils.paddingBytes(presetName, 32);
            broadcastManager.sendBlueBroadcast(EnumControl.PERSET_CONFIG.getCode(), EnumOptions.SET_EQ_PRESET_NAME.getCode(), presetNo, presetName);
        }
    }


    public void saveEQParams() {
        if (broadcastManager != null) {
            // getDeviceName must not return null here; for names containing "Smart 1S" nothing is
            // sent or saved.
            String deviceName = initializedEntity.getDeviceName();
            if (deviceName.contains("Smart 1S")) {
                return;
            }
            // A preset number above zero selects the short preset command; zero or a negative
            // number means a custom entry whose full parameters are uploaded.
            if (this.currentEQ.getPersetNo() > 0) {
                // 预设
                this.savePresetEQParams();
            } else {
                // 自定义
                this.saveCustomEQParams();
            }
        }
    }

    /**
     * 保存设备预设模式
     */
    private void savePresetEQParams() {
        if (broadcastManager != null) {
            // Only the preset number is sent, with no parameter payload.
            broadcastManager.sendBlueBroadcast(EnumControl.PERSET_CONFIG.getCode(), EnumOptions.SET_EQ_PRESET_PARAMS.getCode(), this.currentEQ.getPersetNo());
        }
    }

    /**
     * 保存设备自定义模式EQ参数
     */
    private void saveCustomEQParams() {
        // Uploads the full parameter block first, then replaces the custom-list entry with the
        // matching UUID by currentEQ and persists the list.
        this.saveAllEQParams(this.currentEQ);
        this.saveLocalCustomEQList(true);
    }

    public void saveAllEQParams() {
        this.saveAllEQParams(this.currentEQ);
    }

    /**
     * 保存设备自定义模式EQ参数到设备flash
     *
     * @param eqEntity
     */
    public void saveAllEQParams(EQEntity eqEntity) {
        if (broadcastManager != null) {
            // Builds one UPDATE_EQ_PRESET_PARAMS payload in a fixed order. It starts with the int8
            // preset number and the reserved field. Then come the delay, chrous, reverb, compres
            // and distorntion groups, each an int32 enable flag and three float32 values. Last
            // come gain, Q and centre frequency as float32 for every main, mic and notch band.
            byte[] presetNo = ByteUtils.writeToInt8(eqEntity.getPersetNo());
            // effectSeq must hold at least five characters or charAt throws; characters past the
            // fifth are ignored.
            String effectSeq = eqEntity.getEffectSeq();
            String str = "";
            // Swaps characters 0 and 1, then 2 and 3, then appends "0" and character 4. Example:
            // "12345" becomes "2143", then "214305".
            str += effectSeq.charAt(1) + "";
            str += effectSeq.charAt(0) + "";
            str += effectSeq.charAt(3) + "";
            str += effectSeq.charAt(2) + "";

            str += "0" + effectSeq.charAt(4) + "";
            int len = str.length();
            // len is always 6 here, so the format is "%02d" and two zeros are appended; the
            // example becomes "21430500" before writeToHex.
            str += String.format("%0" + (8 - len) + "d", 0);
            byte[] reserved = ByteUtils.writeToHex(str);

            byte[] delay_enable = ByteUtils.writeToInt32(eqEntity.getDelay_enable());
            byte[] delay_fadeback = ByteUtils.writeToFloat32(eqEntity.getDelay_fadeback());
            byte[] delay_level = ByteUtils.writeToFloat32(eqEntity.getDelay_level());
            byte[] delay_time = ByteUtils.writeToFloat32(eqEntity.getDelay_time());

            byte[] chrous_enable = ByteUtils.writeToInt32(eqEntity.getChrous_enable());
            byte[] chrous_rate = ByteUtils.writeToFloat32(eqEntity.getChrous_rate());
            byte[] chrous_depth = ByteUtils.writeToFloat32(eqEntity.getChrous_depth());
            byte[] chrous_mix = ByteUtils.writeToFloat32(eqEntity.getChrous_mix());

            byte[] reverb_enable = ByteUtils.writeToInt32(eqEntity.getReverb_enable());
            byte[] reverb_tone = ByteUtils.writeToFloat32(eqEntity.getReverb_tone());
            byte[] reverb_fadeback = ByteUtils.writeToFloat32(eqEntity.getReverb_fadeback());
            byte[] reverb_mix = ByteUtils.writeToFloat32(eqEntity.getReverb_mix());

            byte[] compres_enable = ByteUtils.writeToInt32(eqEntity.getCompres_enable());
            byte[] compres_threshold = ByteUtils.writeToFloat32(eqEntity.getCompres_threshold());
            byte[] compres_rate = ByteUtils.writeToFloat32(eqEntity.getCompres_rate());
            byte[] compres_gainup = ByteUtils.writeToFloat32(eqEntity.getCompres_gainup());

            byte[] distorntion_enable = ByteUtils.writeToInt32(eqEntity.getDistorntion_enable());
            byte[] distorntion_level = ByteUtils.writeToFloat32(eqEntity.getDistorntion_level());
            byte[] distorntion_drive = ByteUtils.writeToFloat32(eqEntity.getDistorntion_drive());
            byte[] distorntion_tone = ByteUtils.writeToFloat32(eqEntity.getDistorntion_tone());

            // Bands are appended in list order with no count prefix, so the list sizes alone set
            // the payload length; an empty list adds no bytes.
            byte[] MainEqArr = new byte[0];
            ArrayList<MainEQDTO> mainEQlist = eqEntity.getMainEQLIST();
            for (int i = 0; i < mainEQlist.size(); i++) {
                MainEQDTO item = mainEQlist.get(i);
                byte[] gainDB = ByteUtils.writeToFloat32(item.getGainDB());
                byte[] q = ByteUtils.writeToFloat32(item.getQ());
                byte[] centerfreq = ByteUtils.writeToFloat32(item.getCenterFreq());
                MainEqArr = ByteUtils.concatBytes(MainEqArr, gainDB, q, centerfreq);
            }

            byte[] MicEqArr = new byte[0];
            ArrayList<MicEQDTO> micEQlist = eqEntity.getMicEQLIST();
            for (int i = 0; i < micEQlist.size(); i++) {
                MicEQDTO item = micEQlist.get(i);
                byte[] gainDB = ByteUtils.writeToFloat32(item.getGainDB());
                byte[] q = ByteUtils.writeToFloat32(item.getQ());
                byte[] centerfreq = ByteUtils.writeToFloat32(item.getCenterFreq());
                MicEqArr = ByteUtils.concatBytes(MicEqArr, gainDB, q, centerfreq);
            }

            byte[] NotchEqArr = new byte[0];
            ArrayList<NotchEQDTO> NotchEQlist = eqEntity.getNotchEQLIST();
            for (int i = 0; i < NotchEQlist.size(); i++) {
                NotchEQDTO item = NotchEQlist.get(i);
                byte[] gainDB = ByteUtils.writeToFloat32(item.getGainDB());
                byte[] q = ByteUtils.writeToFloat32(item.getQ());
                byte[] centerfreq = ByteUtils.writeToFloat32(item.getCenterFreq());
                NotchEqArr = ByteUtils.concatBytes(NotchEqArr, gainDB, q, centerfreq);
            }

            byte[] buf = ByteUtils.concatBytes(presetNo, reserved, delay_enable, delay_fadeback, delay_level, delay_time,
                    chrous_enable, chrous_rate, chrous_depth, chrous_mix, reverb_enable, reverb_tone, reverb_fadeback, reverb_mix
                    , compres_enable, compres_threshold, compres_rate, compres_gainup, distorntion_enable, distorntion_level, distorntion_drive, distorntion_tone
                    , MainEqArr, MicEqArr, NotchEqArr);

            broadcastManager.sendBlueBroadcast(EnumControl.PERSET_CONFIG.getCode(), EnumOptions.UPDATE_EQ_PRESET_PARAMS.getCode(), buf);
        }
    }

    public void switchPresetMode() {
        // Any exception from the send is ignored, including one from a null broadcastManager
        // before getInstance has run, so a failed mode switch leaves no trace.
        try {
            broadcastManager.sendBlueBroadcast(EnumControl.PERSET_CONFIG.getCode(), EnumOptions.SET_EQ_PRESET_MODE.getCode(), initializedEntity.getEQPresetMode());
        } catch (Exception ignored) {
        }
    }

    /**
     * 保存到本地存储
     */
    public void saveLocalCustomEQList() {
        this.saveLocalCustomEQList(false);
    }

    /**
     * 保存到本地存储
     *
     * @param eqEntity
     */
    public void saveLocalCustomEQList(EQEntity eqEntity) {
        this.saveLocalCustomEQList(eqEntity, true);
    }

    /**
     * 保存到本地存储
     *
     * @param isReplace
     */
    public void saveLocalCustomEQList(boolean isReplace) {
        // Uses currentEQ as the candidate for replacement.
        this.saveLocalCustomEQList(this.currentEQ, isReplace);
    }

    /**
     * 保存到本地存储
     *
     * @param eqEntity
     */
    public void saveLocalCustomEQList(EQEntity eqEntity, boolean isReplace) {
        BleService mService = initializedEntity.getBleService();
        // Writes only when no custom list is stored yet or the BLE service reports a connection;
        // otherwise the call does nothing. getLocalCustomEQList re-reads and parses the stored
        // JSON for this check.
        if ((this.getLocalCustomEQList().size() < 1) || (mService != null && mService.isConnect())) {
            String uuid = eqEntity.getUUID();
            // With replacement on and a non-empty UUID, the first entry from index 1 upward whose
            // UUID matches is replaced by eqEntity. Index 0 is never replaced, and an entity with
            // no match is not added.
            if (isReplace && !"".equals(uuid)) {
                for (int i = 1; i < this.customEQList.size(); i++) {
                    if (TextUtils.equals(this.customEQList.get(i).getUUID(), uuid)) {
                        this.customEQList.set(i, eqEntity);
                        break;
                    }
                }
            }

            // The whole in-memory custom list is serialized, whether or not a replacement
            // happened.
            spUtils.put("CUSTOM_EQ_LIST", gson.toJson(this.customEQList));
        }
    }


    public ArrayList<EQEntity> getLocalCustomEQList() {
        // Returns an empty list when nothing is stored. Otherwise it returns a freshly parsed list
        // with every entry's selected flag cleared, so it shares no objects with customEQList.
        String customEQList = spUtils.getString("CUSTOM_EQ_LIST", "");
        ArrayList<EQEntity> customList = new ArrayList<>();
        if (customEQList != "") {
            Type type = new TypeToken<ArrayList<EQEntity>>() {
            }.getType();
            customList = gson.fromJson(customEQList, type);
            for (int i = 0; i < customList.size(); i++) {
                customList.get(i).setSelected(false);
            }
        }
        return customList;
    }


    public ArrayList<CustomBean> getNewLocalCustomEQList() {
        // Works like getLocalCustomEQList, but for CustomBean entries under the "NewLocalCustom"
        // key, clearing each entry's select flag.
        String customEQList = spUtils.getString("NewLocalCustom", "");
        ArrayList<CustomBean> customList = new ArrayList<>();
        if (customEQList != "") {
            Type type = new TypeToken<ArrayList<CustomBean>>() {
            }.getType();
            customList = gson.fromJson(customEQList, type);
            for (int i = 0; i < customList.size(); i++) {
                customList.get(i).setSelect(false);
            }
        }

        return customList;
    }

    public ArrayList<CustomBean> getNewLocalCustomEQList1() {
        // Reads the same key as getNewLocalCustomEQList but keeps the stored select flags.
        String customEQList = spUtils.getString("NewLocalCustom", "");
        ArrayList<CustomBean> customList = new ArrayList<>();
        if (customEQList != "") {
            Type type = new TypeToken<ArrayList<CustomBean>>() {
            }.getType();
            customList = gson.fromJson(customEQList, type);
        }

        return customList;
    }

    public void saveNewLocalCustomEQList(ArrayList<CustomBean> customList) {
        BleService mService = initializedEntity.getBleService();
        // Writes when a non-empty list is already stored or the BLE service is connected, so a
        // first save made while disconnected is dropped. The CUSTOM_EQ_LIST gate works the other
        // way and writes while nothing is stored.
        if ((this.getNewLocalCustomEQList().size() > 0) || (mService != null && mService.isConnect())) {
            spUtils.put("NewLocalCustom", gson.toJson(customList));
        }
    }
}
