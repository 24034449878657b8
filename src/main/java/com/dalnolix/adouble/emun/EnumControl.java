package com.dalnolix.adouble.emun;

/**
 * 控制码 (command byte of a frame). A request that writes sets 0x80 on it; every reply carries
 * code & 0x7F, so each code stays below 0x80.
 * Smart family (frame types 2 and 3): 0x01..0x0D. SYSTEM_INFO is the 6 of the raw 6/6, 6/4 and
 * 0x86 frames; the four effect codes are the literals EffectDTO uses (chorus 2, delay 3,
 * reverb 4, compressor 5).
 * Pedal family (frame type 1, Config.DEVICE_NAMES): system, presets, drummer, update and the
 * generic response from 0x10, and one code per pedal type at 0x20 + type (delay is type 1,
 * ..., overdrive type 12, as BleChangeCallback.getEffectId numbers them).
 */
public enum EnumControl {
    MAIN_EQ(0x01),
    CHROUS_EFFECT(0x02),
    DELAY_EFFECT(0x03),
    REVERB_EFFECT(0x04),
    COMPRESS_EFFECT(0x05),
    SYSTEM_INFO(0x06),
    MIC_EQ(0x07),
    MIC_REVERB_EFFECT(0x08),
    NOTCH_EQ(0x09),
    PERSET_CONFIG(0x0A),
    EFFECT_DEVICE_SWITCH(0x0B),
    LOOP_EFFECT(0x0C),
    UPDATE_FIRWARE(0x0D),

    DEVICE_SYSTEM(0x10),
    DEVICE_PRESET(0x11),
    DEVICE_DRUMMER(0x12),
    DEVICE_UPDATE(0x13),
    // 通用应答: data = control, option, status of the request it answers
    DEVICE_RESPONSE(0x14),

    DEVICE_DELAY(0x21),
    DEVICE_REVERB(0x22),
    DEVICE_CHORUS(0x23),
    DEVICE_COMPRESSOR(0x24),
    DEVICE_DISTORTION(0x25),
    DEVICE_IR(0x26),
    DEVICE_EQUALIZER(0x27),
    DEVICE_LOOP_DRUMMER(0x28),
    DEVICE_NOTCH(0x29),
    DEVICE_EXTREME(0x2A),
    DEVICE_NOISEGATE(0x2B),
    DEVICE_OVERDRIVE(0x2C);

    private final int code;

    EnumControl(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
