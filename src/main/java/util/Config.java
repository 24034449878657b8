/*
 * Holds only public constants: string keys and action names, device name strings, a two-byte
 * header and a colour palette, with no methods and no changing state. Keeping each key in one
 * field lets every user refer to the same exact text. The String fields are compile-time
 * constants, so the compiler copies their values into each class that reads them, and editing a
 * value means rebuilding those classes. The array fields are not copied this way; users read them
 * at run time, so their contents come from this class.
 */
package util;

public class Config {
    /**
     * Unlike the ACTION_* constants below, this value is a dotted string rather than a copy of the
     * field name.
     */
    public static final String ACTION = "com.dalnolix.adouble";


    public static final String YI_FENG = "翼枫";
    public static final String L1 = "L1";
    public static final String RECORD_STATUS = "RECORD_STATUS";

    /**
     * Nine names in a fixed order. YI_FENG and L1 are pulled in by reference, so changing either
     * constant changes its entry here. SMART1S, DOUBLE_ES1S and DEVICE_NAME are defined outside
     * this array and are not entries in it.
     */
    public static final String[] DEVICE_NAMES = new String[]{"Auriga", "ES1", "NEBULA", "EART", "ETS", YI_FENG, "Sqoe", "TAGIMA ES1", L1};
    public static final String SMART1S = "Smart 1S";
    /**
     * The (byte) casts are needed because 0xAA (170) lies outside the signed byte range and would
     * not compile as a plain element; it is stored as 170 - 256 = -86, while 0x55 stays 85.
     */
    public static final byte[] DATA_HEADER = new byte[]{(byte) 0x55, (byte) 0xAA};

    /**
     * Each of these action values is the same text as its field name, so a value seen at run time
     * maps straight back to its constant.
     */
    public static final String ACTION_BLUETH_CONNECTED = "ACTION_BLUETH_CONNECTED";
    public static final String ACTION_BLUETH_CONNECTING = "ACTION_BLUETH_CONNECTING";
    public static final String ACTION_BLUETH_DISCONNECTED = "ACTION_BLUETH_DISCONNECTED";
    public static final String ACTION_BLUETH_CONNECTING_FIAL = "ACTION_BLUETH_CONNECTING_FIAL";
    public static final String ACTION_BLUETH_SEND = "ACTION_BLUETH_SEND";


    public static final String ACTION_DEVICE_VERSION = "ACTION_DEVICE_VERSION";
    /**
     * Differs from ACTION_DEVICE_VERSION only by the _1 suffix, so the two are separate keys with
     * separate values.
     */
    public static final String ACTION_DEVICE_VERSION_1 = "ACTION_DEVICE_VERSION_1";

    public static final String ACTION_INIT_FINISH = "ACTION_INIT_FINISH";
    public static final String ACTION_INIT_DATA = "ACTION_INIT_DATA";
    public static final String ACTION_SEND_UPDATE_INFO = "ACTION_SEND_UPDATE_INFO";
    public static final String ACTION_SEND_UPDATE_DATA = "ACTION_SEND_UPDATE_DATA";
    public static final String ACTION_DEVICE_VERSION_UPDATE = "ACTION_DEVICE_VERSION_UPDATE";


    public static final String ACTION_EFFECT_SWITCH_CHANGE = "ACTION_EFFECT_SWITCH_CHANGE";


    public static final String ACTION_SOUND_SWITCH = "ACTION_SOUND_SWITCH";
    public static final String ACTION_SOUND_ELECTRICITY = "ACTION_SOUND_ELECTRICITY";
    public static final String ACTION_SOUND_PRESET = "ACTION_SOUND_PRESET";
    public static final String ACTION_SOUND_VOLUME = "ACTION_SOUND_VOLUME";
    public static final String ACTION_SOUND_LEVEL = "ACTION_SOUND_LEVEL";

    public static final String ACTION_EQ_UPDATE = "ACTION_EQ_UPDATE";


    public static final String ACTION_EQ_PRESET_PARAMS = "ACTION_EQ_PRESET_PARAMS";
    public static final String ACTION_EQ_PRESET_MODE = "ACTION_EQ_PRESET_MODE";
    public static final String ACTION_EQ_CUSTOM_PARAMS = "ACTION_EQ_CUSTOM_PARAMS";
    /**
     * Holds the same text as DEVICE_NAMES[0], but it is a separate constant, so changing one does
     * not change the other.
     */
    public static final String DEVICE_NAME = "Auriga";

    public static final String DOUBLE_PLAY_PROGRESS = "DOUBLE_PLAY_PROGRESS";
    public static final String DOUBLE_PLAY_MIDI = "DOUBLE_PLAY_MIDI";
    public static final String DOUBLE_PLAY_MIDI_TYPE = "DOUBLE_PLAY_MIDI_TYPE";

    public static final String DRUM_VOLUME = "DRUM_VOLUME";

    public static final String ACTION_PRE_UPDATE = "ACTION_PRE_UPDATE";
    //音效默认
    public static final String SOUND_DATA_PRESET = "SOUND_DATA_PRESET";
    /**
     * The keys ending in 1 mirror SOUND_DATA_PRESET and the three SOUND_DATA_* keys further down
     * but have different values, so each pair names two separate entries.
     */
    public static final String SOUND_DATA_PRESET1 = "SOUND_DATA_PRESET1";
    public static final String SOUND_DATA_NOISE_SWITCH1 = "SOUND_DATA_NOISE_SWITCH1";
    public static final String SOUND_DATA_VOLUME1 = "SOUND_DATA_VOLUME1";
    public static final String SOUND_DATA_NOISE_LEVEL1 = "SOUND_DATA_NOISE_LEVEL1";

    /**
     * Seven entries mixing Chinese and English text in one array.
     */
    public static final String[] DONE_REMOVE_EQNAME = new String[]{"指弹", "弹唱", "扫弦", "fingerstyle", "singing", "strumming", "solo"};

    //音效默认
    public static final String SOUND_DATA_NOISE_SWITCH = "SOUND_DATA_NOISE_SWITCH";
    public static final String SOUND_DATA_NOISE_LEVEL = "SOUND_DATA_NOISE_LEVEL";
    public static final String SOUND_DATA_VOLUME = "SOUND_DATA_VOLUME";


    /**
     * Lower-case like METRONOME_PLAY_SERVICE, unlike the upper-case keys around it, so its value
     * is not simply the field name.
     */
    public static final String DOUBLE_PLAY_SERVICE = "double_play_service";

    /**
     * The DOUBLE_PLAY_* and METRONOME_PLAY_* groups use parallel suffixes (MIDI, MIDI1, INTRADA,
     * SOURCE, POSITION, PROGRESS) under different prefixes, so the two groups never share a value.
     */
    public static final String DOUBLE_PLAY_MIDI1 = "DOUBLE_PLAY_MIDI1";
    public static final String DOUBLE_PLAY_SOURCE = "DOUBLE_PLAY_SOURCE";
    public static final String DOUBLE_PLAY_INTRADA = "DOUBLE_PLAY_INTRADA";
    public static final String DOUBLE_PLAY_POSITION = "DOUBLE_PLAY_POSITION";

    public static final String METRONOME_RUNNING = "METRONOME_RUNNING";
    public static final String METRONOME_PLAY_SERVICE = "metronome_play_service";
    public static final String DOUBLE_STOP_MIDI = "DOUBLE_STOP_MIDI";
    public static final String ACTION_LOOP_STATE = "ACTION_LOOP_STATE";
    public static final String ACTION_START_SOUND = "ACTION_START_SOUND";
    public static final String ACTION_END_UPDATE = "ACTION_END_UPDATE";

    public static final String METRONOME_PLAY_MIDI_ID = "METRONOME_PLAY_MIDI_ID";
    public static final String METRONOME_PLAY_MIDI = "METRONOME_PLAY_MIDI";
    public static final String METRONOME_PLAY_MIDI1 = "METRONOME_PLAY_MIDI1";
    public static final String METRONOME_PLAY_INTRADA = "METRONOME_PLAY_INTRADA";
    public static final String METRONOME_PLAY_PROGRESS = "METRONOME_PLAY_PROGRESS";
    public static final String METRONOME_PLAY_SOURCE = "METRONOME_PLAY_SOURCE";
    public static final String METRONOME_PLAY_POSITION = "METRONOME_PLAY_POSITION";
    public static final String METRONOME_STOP_MIDI = "METRONOME_STOP_MIDI";
    /**
     * Eight colours as "#RRGGBB" hex strings. Any index above 7 throws
     * ArrayIndexOutOfBoundsException, so code that cycles through them must wrap the index; for
     * example, 9 % 8 = 1 selects "#B5A2E4".
     */
    public static final String[] colors = new String[]{"#E32A72", "#B5A2E4", "#5B63CE", "#86A897", "#31942C", "#F6B756", "#D3895C", "#B8502D"};
    public static final String LOADING_PROGRESS = "LOADING_PROGRESS";
    public static final String LOADING_PROGRESS_OVER = "LOADING_PROGRESS_OVER";
    public static final String LOADING_COMPLETE = "LOADING_COMPLETE";

    public static final String TIME_UPDATE = "TIME_UPDATE";
    public static final String ACTION_STOP_RECORD = "ACTION_STOP_RECORD";
    public static final String ACTION_WORK_MODE_CHANGE = "ACTION_WORK_MODE_CHANGE";


    public static final String ACTION_POWER_AND_VOLUME = "ACTION_POWER_AND_VOLUME";

    /**
     * A distinct value from ACTION_POWER_AND_VOLUME, so the two keys are separate.
     */
    public static final String ACTION_POWER_AND_VOLUME_NEW = "ACTION_POWER_AND_VOLUME_NEW";
    public static final String SOUND_ACTION_BLUETH_CONNECTED = "SOUND_ACTION_BLUETH_CONNECTED";

    public static final String ACTION_UPDATE_LOOP_LENGTH = "ACTION_UPDATE_LOOP_LENGTH";
    public static final String ACTION_END_UPDATE_SUCCESS = "ACTION_END_UPDATE_SUCCESS";


    public static final String GET_BLUETOOTH_SELECT = "GET_BLUETOOTH_SELECT";
    public static final String GET_LOCATION_SELECT = "GET_LOCATION_SELECT";

    public static final String PRIVACY_CONFIG = "PRIVACY_CONFIG";
    public static final String SOUND_LIST = "SOUND_LIST";
    public static final String PLAY_OR_PAUSE = "PLAY_OR_PAUSE";
    public static final String GET_LOOP_NAME = "GET_LOOP_NAME";
    public static final String GET_LOOP_LENGTH = "GET_LOOP_LENGTH";
    public static final String GAIN_SPEAKER = "GAIN_SPEAKER";
    public static final String GAIN_LINE_OUT = "GAIN_LINE_OUT";
    /**
     * Paired with GET_LOCATION_SELECT and GET_BLUETOOTH_SELECT by a _TIME or _POSITION suffix;
     * each suffix makes a separate key.
     */
    public static final String GET_LOCATION_SELECT_TIME = "GET_LOCATION_SELECT_TIME";
    public static final String GET_BLUETOOTH_SELECT_TIME = "GET_BLUETOOTH_SELECT_TIME";
    public static final String GET_BLUETOOTH_SELECT_POSITION = "GET_BLUETOOTH_SELECT_POSITION";
    public static final String DEVICE_MODEL = "DEVICE_MODEL";
    public static final String CUSTOM_EQ_LIST = "CUSTOM_EQ_LIST";
    public static final String ACTION_SET_EQ_CUSTOM_NAME = "ACTION_SET_EQ_CUSTOM_NAME";
    /**
     * Contains a space, like SMART1S and "TAGIMA ES1", so the exact text includes it; it is not an
     * entry in DEVICE_NAMES.
     */
    public static final String DOUBLE_ES1S = "DOUBLE ES1S";
}
