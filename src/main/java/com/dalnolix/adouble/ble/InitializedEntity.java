/*
 * Holds shared state for a Bluetooth-connected device and the app's screens in one lazily created
 * object, and supplies localized label lists for drum styles, drum parts and EQ presets.
 * getInstance must run before anything else. It stores a context switched to the saved app
 * language, and every static label method and the four preset labels read from that context.
 * Screens and the BLE layer share state through the getters and setters. The list getters hand
 * back the live list, so an edit made through one is seen by every holder. removeInstance drops
 * the object and resets the EQ manager, so the next getInstance rebuilds the fields with their
 * defaults and applies the language again.
 */
package com.dalnolix.adouble.ble;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.dalnolix.adouble.BleService;
import com.dalnolix.adouble.R;
import com.dalnolix.adouble.bean.CustomBean;
import com.dalnolix.adouble.bean.DrumItemBean;
import com.dalnolix.adouble.bean.DrumStyleBean;
import com.dalnolix.adouble.bean.NewLoopPlayBean;
import com.dalnolix.adouble.bean.PlayLoopBean;
import com.dalnolix.adouble.utils.EQ.EQManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import util.LocaleManager;

public class InitializedEntity {

    /**
     * Null until the first getInstance call and again after removeInstance; it is only written
     * while holding the class lock.
     */
    private static InitializedEntity instance = null;

    /**
     * Static and shared by all label methods, which throw a NullPointerException if called before
     * any getInstance. removeInstance does not clear it, so labels still resolve after removal
     * until the next getInstance replaces it.
     */
    private static Context appContext;

    private BleService bleService;

    /**
     * Both values are stored exactly as given, with no range check.
     */
    private int firmware;
    private int hardware;

    public int getFirmware() {
        return firmware;
    }

    public void setFirmware(int firmware) {
        this.firmware = firmware;
    }

    public int getHardware() {
        return hardware;
    }

    public void setHardware(int hardware) {
        this.hardware = hardware;
    }

    /**
     * Starts at 1, not 0, and changes only through setIsAllEnable.
     */
    private int isAllEnable = 1;

    private int num = 0;

    /**
     * The context argument only matters on the call that creates the object; later calls return
     * the existing instance and ignore the context they pass.
     */
    public static InitializedEntity getInstance(Context context) {
        if (instance == null) {
            // The outer null check skips the lock once the object exists. The inner check stops
            // two threads that both saw null from each building an object and applying the locale
            // twice.
            synchronized (InitializedEntity.class) {
                if (instance == null) {
                    instance = new InitializedEntity();
                    appContext = context;

                    // Apply the saved app language to the shared context
                    Resources resources = appContext.getResources();
                    // A fresh Configuration holds only the locale set below, and that is what the
                    // derived context is built from.
                    Configuration configuration = new Configuration();
                    String language = LocaleManager.getLanguage(context);
                    Locale locale = new Locale(language);
                    // Changes the process-wide default locale, so later default-locale formatting
                    // anywhere in the app follows the saved language.
                    Locale.setDefault(locale);
                    configuration.setLocale(locale);
                    // Updates the resources of the passed context in place. The next line also
                    // builds a separate context, which is the one the label lookups use.
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                    appContext = appContext.createConfigurationContext(configuration);
                    // Reads the language-adjusted context, so the four preset labels follow the
                    // saved app language.
                    initEQPreset(appContext);
                }
            }
        }
        return instance;
    }

    /**
     * Resets the EQ manager and clears the first-run flag, the loop-data flag and the BLE service,
     * in that order, before dropping the object. It calls methods on the current instance, so
     * getInstance must have run first.
     */
    public static void removeInstance() {
        synchronized (InitializedEntity.class) {
            EQManager.removeInstance();
            // Right after removal this builds a new EQ manager from the stored language-adjusted
            // context, so one is available again straight away.
            EQManager.getInstance(appContext);
            instance.setFirst(false);
            instance.setHasLoopData(false);
            instance.setBleService(null);
            // Once this is null, the next getInstance builds an object with default field values
            // and reads the saved language again.
            instance = null;
        }
    }

    /**
     * Private so that objects come only from getInstance.
     */
    private InitializedEntity() {
    }

    public int getIsAllEnable() {
        return isAllEnable;
    }

    public void setIsAllEnable(int isAllEnable) {
        this.isAllEnable = isAllEnable;
    }

    private int loopState = 0;

    public int getLoopState() {
        return loopState;
    }

    public void setLoopState(int loopState) {
        this.loopState = loopState;
    }


    private int cloudId = 0;

    public int getCloudId() {
        return cloudId;
    }

    public void setCloudId(int cloudId) {
        this.cloudId = cloudId;
    }


    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * getBeanList returns this live list, and setBeanList replaces the reference, so holders of
     * the old list do not see the new one.
     */
    private List<DrumStyleBean> beanList = new ArrayList<>();

    public List<DrumStyleBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<DrumStyleBean> beanList) {
        this.beanList = beanList;
    }

    public List<DrumItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<DrumItemBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * Works the same way as beanList: the getter exposes the live list and the setter swaps the
     * reference.
     */
    private List<DrumItemBean> itemList = new ArrayList<>();


    private int bpm;

    private int drumPosition;

    private int MetronomePosition;

    public int getMetronomePosition() {
        return MetronomePosition;
    }

    public void setMetronomePosition(int metronomePosition) {
        MetronomePosition = metronomePosition;
    }

    public int getDrumProgress() {
        return drumProgress;
    }

    public void setDrumProgress(int drumProgress) {
        this.drumProgress = drumProgress;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    private int drumProgress;

    private boolean isRunning;

    public int getMetronomeProgress() {
        return MetronomeProgress;
    }

    public void setMetronomeProgress(int metronomeProgress) {
        MetronomeProgress = metronomeProgress;
    }

    private int MetronomeProgress;

    public int getDrumPosition() {
        return drumPosition;
    }

    public void setDrumPosition(int drumPosition) {
        this.drumPosition = drumPosition;
    }


    /**
     * Static, so a value stored through the instance setters outlives removeInstance. The next
     * getInstance that creates an object overwrites all four through initEQPreset.
     */
    private static String EQPreset1;
    private static String EQPreset2;
    private static String EQPreset3;
    private static String EQPreset4;

    /**
     * Reads the four labels in a fixed order from the given context, so they come out in whatever
     * language that context carries.
     */
    private static void initEQPreset(Context con) {
        EQPreset1 = con.getResources().getString(R.string.fingerstyle);
        EQPreset2 = con.getResources().getString(R.string.sing);
        EQPreset3 = con.getResources().getString(R.string.strumming);
        EQPreset4 = con.getResources().getString(R.string.solo);
    }

    /**
     * Fixed four-character codes that are never localized, unlike the label fields above.
     */
    public static final String EQPreset11 = "FGS.";
    public static final String EQPreset22 = "STR.";
    public static final String EQPreset33 = "BAND";
    public static final String EQPreset44 = "SOLO";

    /**
     * Builds a new eleven-entry array on each call, so callers may change it freely. Index 1 is a
     * literal, so it stays the same in every language. The order matches the first eleven keys of
     * drum_style_name.
     */
    public static final String[] style_name() {
        return new String[]{
                appContext.getResources().getString(R.string.pop),
                "R&B",
                appContext.getResources().getString(R.string.rock),
                appContext.getResources().getString(R.string.funk),
                appContext.getResources().getString(R.string.jazz),
                appContext.getResources().getString(R.string.country),
                appContext.getResources().getString(R.string.punk),
                appContext.getResources().getString(R.string.blues),
                appContext.getResources().getString(R.string.hiphop),
                appContext.getResources().getString(R.string.metal),
                appContext.getResources().getString(R.string.ballad)
        };
    }


    /**
     * Returns a suffix with a leading space so it can be appended directly to a name. For example,
     * position 3 gives " (6/8)" and position 5 falls to the default, " (4/4)".
     */
    public static String getMidiName(int position) {
        switch (position) {
            case 0:
                return " (2/4)";
            case 1:
                return " (3/4)";
            case 2:
            // The default shares its branch with case 2, so any position outside 0–3 reads as 4/4.
            default:
                return " (4/4)";
            case 3:
                return " (6/8)";
        }
    }



    /**
     * Position 0 and any unlisted value, such as -1 or 11, give the pop label. Position 1 returns
     * the same fixed literal that style_name uses.
     */
    public static String getStyleName(int position) {
        switch (position) {
            case 0:
            default:
                return appContext.getResources().getString(R.string.pop);
            case 1:
                return "R&B";
            case 2:
                return appContext.getResources().getString(R.string.rock);
            case 3:
                return appContext.getResources().getString(R.string.funk);
            case 4:
                return appContext.getResources().getString(R.string.jazz);
            case 5:
                return appContext.getResources().getString(R.string.country);
            case 6:
                return appContext.getResources().getString(R.string.metronome);
            case 7:
                return appContext.getResources().getString(R.string.blues);
            case 8:
                return appContext.getResources().getString(R.string.hiphop);
            case 9:
                return appContext.getResources().getString(R.string.metal);
            case 10:
                return appContext.getResources().getString(R.string.ballad);
        }
    }

    /**
     * Returns seven image ids, one per entry, on each call; the seventh entry reuses the pop image
     * id.
     */
    public static int[] style_img() {
        return new int[]{
                R.mipmap.pop_image, R.mipmap.rnb_image, R.mipmap.rock_image, R.mipmap.funk_image,
                R.mipmap.jazz_image, R.mipmap.country_image, R.mipmap.pop_image,
        };
    }

    /**
     * Twelve fixed keys, not localized. The first eleven follow the order of style_name, and a
     * twelfth key comes last.
     */
    public static final String[] drum_style_name() {
        return new String[]{"POP", "RNB", "ROCK", "FUNK", "JAZZ", "COUNTRY",
                "PUNK", "BLUES", "HIPHOP", "METAL", "BALLAD", "MIDI"};
    }

    /**
     * Eleven fixed keys in an order of their own with no twelfth key, so an index into this array
     * does not line up with drum_style_name.
     */
    public static final String[] drum_style_name1() {
        return new String[]{"POP", "PUNK", "RNB", "ROCK", "BLUES", "FUNK",
                "HIPHOP", "JAZZ", "METAL", "COUNTRY", "BALLAD"};
    }

    /**
     * Twelve localized part labels, each at the index where getDrumName returns it and where
     * drum__name holds its fixed key.
     */
    public static final String[] drum_name() {
        return new String[]{
                appContext.getResources().getString(R.string.fill_a1),
                appContext.getResources().getString(R.string.fills_A2),
                appContext.getResources().getString(R.string.fills_A3),
                appContext.getResources().getString(R.string.fill_b1),
                appContext.getResources().getString(R.string.fills_B2),
                appContext.getResources().getString(R.string.fills_B3),
                appContext.getResources().getString(R.string.prelude),
                appContext.getResources().getString(R.string.a_guitar),
                appContext.getResources().getString(R.string.a_guitar_b),
                appContext.getResources().getString(R.string.postlude),
                appContext.getResources().getString(R.string.move_door),
                appContext.getResources().getString(R.string.move_door_b),

        };
    }

    /**
     * Unlisted positions share the branch of case 7. For example, getDrumName(12) and
     * getDrumName(-1) both return the same label as getDrumName(7).
     */
    public static String getDrumName(int position) {
        switch (position) {
            case 0:
                return appContext.getResources().getString(R.string.fill_a1);
            case 1:
                return appContext.getResources().getString(R.string.fills_A2);
            case 2:
                return appContext.getResources().getString(R.string.fills_A3);
            case 3:
                return appContext.getResources().getString(R.string.fill_b1);
            case 4:
                return appContext.getResources().getString(R.string.fills_B2);
            case 5:
                return appContext.getResources().getString(R.string.fills_B3);
            case 6:
                return appContext.getResources().getString(R.string.prelude);
            case 7:
            default:
                return appContext.getResources().getString(R.string.a_guitar);
            case 8:
                return appContext.getResources().getString(R.string.a_guitar_b);
            case 9:
                return appContext.getResources().getString(R.string.postlude);
            case 10:
                return appContext.getResources().getString(R.string.move_door);
            case 11:
                return appContext.getResources().getString(R.string.move_door_b);
        }
    }

    /**
     * The same twelve labels as drum_name, reordered: the prelude first, then the A-group labels,
     * the B-group labels, and the postlude last.
     */
    public static final String[] drum_name1() {
        return new String[]{appContext.getResources().getString(R.string.prelude),
                appContext.getResources().getString(R.string.a_guitar),
                appContext.getResources().getString(R.string.fill_a1),
                appContext.getResources().getString(R.string.fills_A2),
                appContext.getResources().getString(R.string.fills_A3),
                appContext.getResources().getString(R.string.move_door),
                appContext.getResources().getString(R.string.a_guitar_b),
                appContext.getResources().getString(R.string.fill_b1),
                appContext.getResources().getString(R.string.fills_B2),
                appContext.getResources().getString(R.string.fills_B3),
                appContext.getResources().getString(R.string.move_door_b),
                appContext.getResources().getString(R.string.postlude)};
    }

    /**
     * Fixed keys in the same order as drum_name, so index 6 pairs the prelude label with "intro"
     * and index 10 pairs the move_door label with "transA".
     */
    public static final String[] drum__name() {
        return new String[]{"fillA1", "fillA2", "fillA3", "fillB1", "fillB2", "fillB3",
                "intro", "mainA", "mainB", "outro", "transA", "transB"};
    }


    /**
     * Package-private and false on each new object; it changes only through setEQInited.
     */
    boolean EQInited = false;

    /**
     * Public mutable lists with no link between them, so keeping ids and names paired by index is
     * left to the callers.
     */
    public List<Integer> loopList = new ArrayList<>();
    public List<String> loopListName = new ArrayList<>();


    private String fingerstyle;
    private String play;
    private String strumming;
    private String solo;

    /**
     * A boxed Integer that stays null until setEQPresetMode is called. A caller that unboxes
     * getEQPresetMode before then gets a NullPointerException.
     */
    Integer EQPresetMode;

    private int outputModel;
    private int mainOutputVolume = 0;
    private int micVolume;
    private int pickupVolume;


    private int playState;

    /**
     * Starts empty, so getDeviceName returns an empty string rather than null until a name is set.
     */
    String deviceName = "";

    public void setMainVersion(int mainVersion) {
        this.mainVersion = mainVersion;
    }

    int mainVersion;


    private int power;

    public void setPower(int power) {
        this.power = power;
    }

    public int getPower() {
        return power;
    }


    private int deviceModel = 0;

    public int getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setPickupVolume(int pickupVolume) {
        this.pickupVolume = pickupVolume;
    }

    public int getPickupVolume() {
        return pickupVolume;
    }

    public void setMicVolume(int micVolume) {
        this.micVolume = micVolume;
    }

    public int getMicVolume() {
        return micVolume;
    }

    public void setMainOutputVolume(int mainOutputVolume) {
        this.mainOutputVolume = mainOutputVolume;
    }

    public int getMainOutputVolume() {
        return mainOutputVolume;
    }

    public void setOutputModel(int outputModel) {
        this.outputModel = outputModel;
    }

    public int getOutputModel() {
        return outputModel;
    }


    /**
     * The this. qualifier still reaches the static field, so the change is visible through any
     * instance and survives removal until initEQPreset runs again.
     */
    public void setEQPreset1(String eq) {
        this.EQPreset1 = eq;
    }

    public String getEQPreset1() {
        return this.EQPreset1;
    }

    public void setEQPreset2(String eq) {
        this.EQPreset2 = eq;
    }

    public String getEQPreset2() {
        return this.EQPreset2;
    }

    public void setEQPreset3(String eq) {
        this.EQPreset3 = eq;
    }

    public String getEQPreset3() {
        return this.EQPreset3;
    }

    public void setEQPreset4(String eq) {
        this.EQPreset4 = eq;
    }

    public String getEQPreset4() {
        return this.EQPreset4;
    }

    public boolean isEQInited() {
        return EQInited;
    }

    public void setEQInited(boolean EQInited) {
        this.EQInited = EQInited;
    }

    public void setEQPresetMode(Integer index) {
        EQPresetMode = index;
    }

    public Integer getEQPresetMode() {
        return EQPresetMode;
    }


    public String getFingerstyle() {
        return fingerstyle;
    }

    public void setFingerstyle(String fingerstyle) {
        this.fingerstyle = fingerstyle;
    }

    public String getPlay() {
        return play;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public String getStrumming() {
        return strumming;
    }

    public void setStrumming(String strumming) {
        this.strumming = strumming;
    }

    public String getSolo() {
        return solo;
    }

    public void setSolo(String solo) {
        this.solo = solo;
    }


    /**
     * Package-private; these are read through getHartVersion and getReviseVersion and set through
     * the matching setters near the end of the class.
     */
    int hartVersion;

    int reviseVersion;
    /**
     * Holds whatever device reference is given; it is null until setBleDevice is called, and
     * removeInstance does not clear it before dropping the object.
     */
    private BleDevice bleDevice;

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }


    private String toneType;

    private int irIndex = 0;//当前状态下的ir
    private int soundVolume = 0;//当前状态下的全局音量
    private int toneVolume = 0;//当前状态下的滤镜音量

    private int loopVolume;
    private int drumVolume;

    private int playType;

    public int getStylePosition() {
        return stylePosition;
    }

    public void setStylePosition(int stylePosition) {
        this.stylePosition = stylePosition;
    }

    private int stylePosition;


    public int getLoopVolume() {
        return loopVolume;
    }

    public void setLoopVolume(int loopVolume) {
        this.loopVolume = loopVolume;
    }

    public int getDrumVolume() {
        return drumVolume;
    }

    public void setDrumVolume(int drumVolume) {
        this.drumVolume = drumVolume;
    }


    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }


    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }


    public int getIrIndex() {
        return irIndex;
    }


    public void setIrIndex(int irIndex) {
        this.irIndex = irIndex;
    }


    /**
     * getCustomBean returns the live list, so additions made through it reach every other caller.
     */
    private List<CustomBean.PedalsBean.ControlsBean> customBean = new ArrayList<>();

    public List<CustomBean.PedalsBean.ControlsBean> getCustomBean() {
        return customBean;
    }

    public void setCustomBean(List<CustomBean.PedalsBean.ControlsBean> customBean) {
        this.customBean = customBean;
    }


    public int getPresetNumber() {
        return presetNumber;
    }

    public void setPresetNumber(int presetNumber) {
        this.presetNumber = presetNumber;
    }

    private int presetNumber;

    public int getPresetIndex() {
        return presetIndex;
    }

    public void setPresetIndex(int presetIndex) {
        this.presetIndex = presetIndex;
    }

    private int presetIndex;

    private int gain_speaker = 0;
    private int gain_line_out = 0;


    public int getGain_speaker() {
        return gain_speaker;
    }

    public void setGain_speaker(int gain_speaker) {
        this.gain_speaker = gain_speaker;
    }

    public int getGain_line_out() {
        return gain_line_out;
    }

    public void setGain_line_out(int gain_line_out) {
        this.gain_line_out = gain_line_out;
    }


    public String getToneType() {
        return toneType;
    }

    public void setToneType(String toneType) {
        this.toneType = toneType;
    }

    private int isLand = 0;

    public int getIsLand() {
        return isLand;
    }

    public void setIsLand(int isLand) {
        this.isLand = isLand;
    }

    /**
     * Null until setMyCustomBean is called.
     */
    private CustomBean myCustomBean;

    public CustomBean getMyCustomBean() {
        return myCustomBean;
    }

    public void setMyCustomBean(CustomBean myCustomBean) {
        this.myCustomBean = myCustomBean;
    }

    private int otgVolume = 0;

    public int getOtgVolume() {
        return otgVolume;
    }

    public void setOtgVolume(int otgVolume) {
        this.otgVolume = otgVolume;
    }

    public int getInputVolume() {
        return inputVolume;
    }

    public void setInputVolume(int inputVolume) {
        this.inputVolume = inputVolume;
    }

    public int getOutVolume() {
        return outVolume;
    }

    public void setOutVolume(int outVolume) {
        this.outVolume = outVolume;
    }

    public int getBluetoothVolume() {
        return bluetoothVolume;
    }

    public void setBluetoothVolume(int bluetoothVolume) {
        this.bluetoothVolume = bluetoothVolume;
    }

    public int getTrumpetVolume() {
        return trumpetVolume;
    }

    public void setTrumpetVolume(int trumpetVolume) {
        this.trumpetVolume = trumpetVolume;
    }

    private int inputVolume = 0;
    private int outVolume = 0;
    private int bluetoothVolume = 0;
    private int trumpetVolume = 0;
    private int nowPosition;

    public int getNowPosition() {
        return nowPosition;
    }

    public void setNowPosition(int nowPosition) {
        this.nowPosition = nowPosition;
    }


    public boolean isHasLoopData() {
        return hasLoopData;
    }

    public void setHasLoopData(boolean hasLoopData) {
        this.hasLoopData = hasLoopData;
    }

    /**
     * Cleared to false by removeInstance before the object is dropped.
     */
    private boolean hasLoopData = false;

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    private int playTime;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * Cleared to false by removeInstance, and false on each new object.
     */
    private boolean isFirst = false;

    public int getSoundVolume() {
        return soundVolume;
    }

    public void setSoundVolume(int soundVolume) {
        this.soundVolume = soundVolume;
    }

    public int getToneVolume() {
        return toneVolume;
    }

    public void setToneVolume(int toneVolume) {
        this.toneVolume = toneVolume;
    }


    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    private List<PlayLoopBean> playLoopBeans = new ArrayList<>();

    private List<NewLoopPlayBean> newPlayLoopBeans = new ArrayList<>();

    public List<PlayLoopBean> getPlayLoopBeans() {
        return playLoopBeans;
    }

    public void setPlayLoopBeans(List<PlayLoopBean> playLoopBeans) {
        this.playLoopBeans = playLoopBeans;
    }

    public List<NewLoopPlayBean> getNewPlayLoopBeans() {
        return newPlayLoopBeans;
    }

    public void setNewPlayLoopBeans(List<NewLoopPlayBean> newPlayLoopBeans) {
        this.newPlayLoopBeans = newPlayLoopBeans;
    }

    private List<Integer> colorList = new ArrayList<>();

    public List<Integer> getColorList() {
        return colorList;
    }

    public void setColorList(List<Integer> colorList) {
        this.colorList = colorList;
    }

    /**
     * allEffectData is exposed and replaceable through its getter and setter. effectDataDefault is
     * final and has neither.
     */
    private List<CustomBean> allEffectData = new ArrayList<>();
    private final List<CustomBean> effectDataDefault = new ArrayList<>();

    public List<CustomBean> getAllEffectData() {
        return allEffectData;
    }

    public void setAllEffectData(List<CustomBean> allEffectData) {
        this.allEffectData = allEffectData;
    }

    public boolean isSoundConnection() {
        return soundConnection;
    }

    public void setSoundConnection(boolean soundConnection) {
        this.soundConnection = soundConnection;
    }

    /**
     * False on each new object and changed only through setSoundConnection.
     */
    private boolean soundConnection = false;

    /**
     * removeInstance passes null here, so after removal the old object no longer refers to the
     * service.
     */
    public void setBleService(BleService bleService) {
        this.bleService = bleService;
    }

    public BleService getBleService() {
        return bleService;
    }


    public int getReviseVersion() {
        return reviseVersion;
    }

    public void setHartVersion(int hartVersion) {
        this.hartVersion = hartVersion;
    }

    public int getHartVersion() {
        return hartVersion;
    }

    public void setReviseVersion(int reviseVersion) {
        this.reviseVersion = reviseVersion;
    }

    public int getMainVersion() {
        return mainVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }


    /**
     * False on each new object; it is stored and returned with no other logic.
     */
    private boolean isInstanceState = false;

    public boolean isInstanceState() {
        return isInstanceState;
    }

    public void setInstanceState(boolean instanceState) {
        isInstanceState = instanceState;
    }

    /**
     * Returns true unless the name contains any one of three fixed substrings, in which case it
     * returns false. A null name throws a NullPointerException at the first contains call.
     */
    public boolean hasLoop(String name) {
        boolean sign = false;
        // The name must contain none of the three substrings for the result to be true; one match
        // among them is enough to keep sign false.
        if (!name.contains("翼枫") && !name.contains("DOUBLE ES1S") && !name.contains("L1")) {
            sign = true;
        }
        return sign;
    }

}
