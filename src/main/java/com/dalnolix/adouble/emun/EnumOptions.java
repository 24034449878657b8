package com.dalnolix.adouble.emun;

/**
 * 参数码 (option byte of a frame), read within its control. DATA_00..DATA_19 are the numbers
 * they name; the named options share those numbers where the code uses both for one thing
 * (SYSTEM_RECOVER is DATA_04 of DEVICE_SYSTEM, PRESET_GET the name write DATA_01 of
 * DEVICE_PRESET, EQUALIZER_INDEX the band write DATA_02 of DEVICE_EQUALIZER). Option 0 of a pedal
 * or Smart effect carries all its parameters. SYSTEM_INFO follows the raw 6/x frames: 0x00
 * power, 0x04 init data (and preset switch), 0x06 main volume, 0x07 serial, 0x08 version.
 */
public enum EnumOptions {
    DATA_00(0), DATA_01(1), DATA_02(2), DATA_03(3), DATA_04(4),
    DATA_05(5), DATA_06(6), DATA_07(7), DATA_08(8), DATA_09(9),
    DATA_10(10), DATA_11(11), DATA_12(12), DATA_13(13), DATA_14(14),
    DATA_15(15), DATA_16(16), DATA_17(17), DATA_18(18), DATA_19(19),

    // DEVICE_SYSTEM: 9 sound, 10 tone, 11 power, 12 input, 13 output, 14 trumpet, 15 OTG,
    // 16 model, 17 speaker gain, 18 line-out gain, 19 all presets on/off, 8 enter update (0x5A)
    SYSTEM_NAME(0),
    SYSTEM_VERSION(1),
    SYSTEM_MODE(2),
    SYSTEM_VOLUME(3),
    SYSTEM_RECOVER(4),
    SYSTEM_SWITCH(5),
    SYSTEM_LOOP(6),
    SYSTEM_DRUM(7),

    // DEVICE_PRESET: 6 colour, 7 on/off, 8 selected pedal
    PRESET_NUMBER(0),
    PRESET_GET(1),
    PRESET_POSITION(2),
    PRESET_NOW_POSITION(4),

    // 效果器 (pedal controls): 0 all parameters, 1 on/off, 2 + n knob n
    DELAY_ALL(0),
    REVERB_ENABLE(1),
    EQUALIZER_INDEX(2),

    // Smart effects: 0 all parameters and state, 1..3 one knob
    EFFECT_SWITCH(0),
    EFFECT_ONE(1),
    EFFECT_TWO(2),
    EFFECT_THREE(3),
    GET_MIC_PARAMS(0),

    // MAIN_EQ / NOTCH_EQ: one option per band
    SET_EQ_PRESET_1(1),
    SET_EQ_PRESET_2(2),
    SET_EQ_PRESET_3(3),
    SET_EQ_PRESET_4(4),
    SET_EQ_PRESET_5(5),
    SET_EQ_PRESET_6(6),
    SET_EQ_PRESET_7(7),
    SET_EQ_PRESET_8(8),

    // SYSTEM_INFO
    SET_POWER(0),
    SET_PICKUP_VOLUME(1),
    SET_MIC_VOLUME(2),
    GET_WORK_MODE(3),
    GET_INIT_DATA(4),
    SET_RESET_SETTING(5),
    SET_MAIN_VOLUME(6),
    GET_DEVICE_VOLUME(6),
    GET_SERIAL_NUMBER(7),
    GET_DEVICE_VERSION(8),
    RESTART_DEVICE(9),
    MIC_PRESET(10),
    NOISE_SWITCH(11),
    NOISE_LEVEL(12),
    SOUND_VOLUME(13),
    VERSION_INFORMATION(14),
    ELECTRIC_QUANTITY(15),

    // PERSET_CONFIG
    GET_EQ_PRESET_MODE(1),
    SET_EQ_PRESET_MODE(2),
    GET_EQ_PRESET_PARAMS(3),
    SET_EQ_PRESET_PARAMS(4),
    UPDATE_EQ_PRESET_PARAMS(5),
    SET_EQ_PRESET_NAME(6),

    // EFFECT_DEVICE_SWITCH
    EFFECT_SWITCH_STATE(1),
    GLOBAL_EFFECT(2),
    SET_EFFECT_CHAIN_ORDER(3),

    // UPDATE_FIRWARE
    PRE_UPDATE_FIRWARE(1),
    SEND_UPDATE_FIRWARE_INFO(2),
    SEND_UPDATE_FIRWARE_DATA(3),
    END_UPDATE_FIRWARE(4),

    // LOOP_EFFECT
    GET_LOOP_LENGTH(1),
    LOOP_UPLOAD(2),
    LOOP_SELECT_LOCATION(3),
    LOOP_DELETE_LOCATION(4),
    LOOP_CYCLE(5),
    RECORD_LOOP(6),
    RECORD_STOP_LOOP(7),
    PLAY_PAUSE_LOOP(8),
    LOOP_STATE(9);

    private final int code;

    EnumOptions(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
