// Stand-in for the Double BLE devices (pedal family, Smart family, SK sound card): keeps the device state and answers each written frame in its frame type.
package device;

import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.emun.EnumOptions;
import com.dalnolix.adouble.utils.ByteUtils;
import com.dalnolix.adouble.utils.CRC32MPEG2;
import com.dalnolix.adouble.utils.MyArrayUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.Config;

/**
 * A device the scan finds. The names come from the system property "standin.devices" (comma
 * separated; default "ES1,SK1"). The name picks the protocol as the devices do: names of
 * Config.DEVICE_NAMES speak frame type 1 (55 AA cmd opt len data sum8), "Smart 1S" type 3
 * (55 AA cmd opt lenBE data AA 55) and every other name type 2 (55 AA cmd opt lenLE data sumLE).
 * A command with 0x80 set writes (type 1) and any command carries 0x7F-masked in its answer.
 * What is written is kept and later queries are answered from it.
 */
public class StandInDevice {
    private static List<StandInDevice> sDevices;

    private static final int SYSTEM = EnumControl.DEVICE_SYSTEM.getCode();
    private static final int PRESET = EnumControl.DEVICE_PRESET.getCode();
    private static final int DRUMMER = EnumControl.DEVICE_DRUMMER.getCode();
    private static final int UPDATE = EnumControl.DEVICE_UPDATE.getCode();
    private static final int LOOP_DRUMMER = EnumControl.DEVICE_LOOP_DRUMMER.getCode();
    private static final int PEDAL_BASE = EnumControl.DEVICE_DELAY.getCode() - 1;
    private static final int BUILT_IN_LOOPS = 50;
    private static final int USER_LOOPS = 40;
    // the last preset is the custom slot, not counted in PRESET_NUMBER
    private static final String[] PRESET_NAMES = {"Clean", "Crunch", "Solo", "Ambient", "Acoustic", "Custom"};
    private static final int[][] PRESET_PEDALS = {{4, 7, 2}, {11, 12, 7, 1, 2}, {4, 5, 7, 1, 2}, {3, 1, 2, 9}, {6, 7, 9, 2}, {}};
    private static final String[] EQ_NAMES = {"指弹", "弹唱", "扫弦", "Solo"};

    private final String mName;
    private final String mAddress;
    private final int mType;

    // pedal family
    private final byte[] mSystem = new byte[20];
    private int mSlots;
    private final List<Preset> mPresets = new ArrayList<>();
    private int mPresetIndex;
    private final byte[][] mLoops = new byte[BUILT_IN_LOOPS + USER_LOOPS][];
    private int mLoopPosition;
    private int mLoopStatus;
    // a loop deleted since the last recording, which Restore brings back
    private boolean mLoopDeleted;
    private int mLoopAgain;
    private int mLoopBpm = 100;
    private ByteArrayOutputStream mImage;
    // hardware, main and revise version (L1's 8-slot chain goes with a revise below 5, as the app pairs them); an update
    // keeps what its image names, a factory reset keeps it too
    private final byte[] mVersion = {1, 1, 5};
    private boolean mImageOk;
    // a command (without its 0x80) the device takes without answering, as when its answers are lost; -1: none
    private volatile int mSilent = -1;

    // Smart family and sound card
    private final byte[] mInfo = new byte[16];
    private final byte[] mSerial = {0x12, 0x34, 0x56, 0x78};
    private int mEqMode = 1;
    private final byte[][] mEqPresets = new byte[5][];
    private final String[] mEqNames = new String[5];
    private final byte[][] mSmartPresets = new byte[8][];
    private int mSmartPreset;
    private final byte[] mMicReverb = new byte[13];
    private int mEffectSwitch = 0x0F;
    private final List<Integer> mLoopLengths = new ArrayList<>();

    private static class Preset {
        String name;
        int[] rgb;
        int enable = 1;
        byte[] table;
        final byte[][] params = new byte[13][];
    }

    private StandInDevice(String name, String address) {
        mName = name;
        mAddress = address;
        mType = MyArrayUtils.contains(Config.DEVICE_NAMES, name) ? 1 : name.contains(Config.SMART1S) ? 3 : 2;
        mVersion[2] = (byte) (name.contains(Config.L1) ? 4 : 5);
        reset();
    }

    public static synchronized List<StandInDevice> all() {
        if (sDevices == null) {
            sDevices = new ArrayList<>();
            for (String name : System.getProperty("standin.devices", "ES1,SK1").split(",")) {
                if (!name.trim().isEmpty()) {
                    sDevices.add(new StandInDevice(name.trim(), String.format("D0:0B:1E:00:00:%02X", sDevices.size() + 1)));
                }
            }
        }
        return sDevices;
    }

    public static StandInDevice find(String address) {
        for (StandInDevice device : all()) {
            if (device.mAddress.equals(address)) {
                return device;
            }
        }
        return null;
    }

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setSilent(int cmd) {
        mSilent = cmd;
    }

    public int getRssi() {
        return -50 - 5 * all().indexOf(this);
    }

    /**
     * Flags, the complete local name and the 16-bit service ffc0.
     */
    public byte[] getScanRecord() {
        byte[] name = mName.getBytes(StandardCharsets.UTF_8);
        return ByteUtils.concatBytes(new byte[]{2, 0x01, 0x06, (byte) (name.length + 1), 0x09}, name,
                new byte[]{3, 0x03, (byte) 0xC0, (byte) 0xFF});
    }

    /**
     * The MTU both sides agree on: the requested one, at most 247.
     */
    public int mtu(int requested) {
        return Math.min(requested, 247);
    }

    /**
     * Factory state.
     */
    private synchronized void reset() {
        mSlots = mName.contains(Config.L1) ? 8 : 12;
        byte[] system = {0, 0, 1, 80, 0, 1, 70, 70, 0, 60, 50, 80, 50, 80, 60, 50, 0, 50, 50, 1};
        System.arraycopy(system, 0, mSystem, 0, system.length);
        mPresets.clear();
        for (int i = 0; i < PRESET_NAMES.length; i++) {
            Preset preset = new Preset();
            preset.name = PRESET_NAMES[i];
            preset.rgb = new int[]{(i * 97 + 40) & 0xFF, (i * 53 + 120) & 0xFF, (i * 31 + 200) & 0xFF};
            int[] types = new int[mSlots];
            System.arraycopy(PRESET_PEDALS[i], 0, types, 0, PRESET_PEDALS[i].length);
            types[mSlots - 1] = 8;
            preset.table = ByteUtils.intToByte(types);
            for (int type : PRESET_PEDALS[i]) {
                preset.params[type] = defaultParams(type);
            }
            mPresets.add(preset);
        }
        mPresetIndex = 0;
        for (int i = 0; i < mLoops.length; i++) {
            int variant = i % 5;
            // built-in patterns: intro, main A four times and outro of style i / 5
            mLoops[i] = i < BUILT_IN_LOOPS
                    ? new byte[]{(byte) (80 + i), (byte) (i / 5), 3, (byte) (30 + variant), 1, (byte) (35 + variant), 4, (byte) (45 + variant), 1}
                    : pattern(i - BUILT_IN_LOOPS);
        }
        mLoopPosition = 0;
        mLoopStatus = 0;
        mLoopDeleted = false;
        // power, pickup, mic, work (output) mode, -, -, main volume, ..., noise level, sound volume, -, battery
        byte[] info = {80, 50, 50, 1, 0, 0, 60, 0, 0, 0, 0, 0, 30, 70, 0, 90};
        System.arraycopy(info, 0, mInfo, 0, info.length);
        mEqMode = 1;
        for (int i = 0; i < mEqPresets.length; i++) {
            mEqPresets[i] = defaultEqPreset(i);
            mEqNames[i] = i == 0 ? "" : EQ_NAMES[i - 1];
        }
        for (int i = 0; i < mSmartPresets.length; i++) {
            mSmartPresets[i] = defaultSmartPreset(i);
        }
        mSmartPreset = 0;
    }

    /**
     * Pattern n from slot 50 on, PresetDrumActivity's pages: ten each of 4, 8, 12 and 16 bars, a style a row (all but 6,
     * the metronome's): bpm, style, 4 parts (part * 5 + variant, bars): intro 1, main A and main B half the rest each, outro 1.
     */
    private static byte[] pattern(int n) {
        int bars = 4 * (n / 10 + 1), row = n % 10, main = bars / 2 - 1, variant = row % 5;
        return new byte[]{(byte) (80 + 5 * row), (byte) (row < 6 ? row : row + 1), 4, (byte) (30 + variant), 1,
                (byte) (35 + variant), (byte) main, (byte) (40 + variant), (byte) main, (byte) (45 + variant), 1};
    }

    private static byte[] defaultParams(int type) {
        switch (type) {
            case 1:
                return new byte[]{1, 0x2C, 0x01, 50, 30, 40};
            case 5:
            case 10:
            case 12:
                return new byte[]{1, 60, 50, 50, (byte) 0xE8, 0x03, 50, 50};
            case 6:
                return new byte[]{1, 0, 0, 0, 0, 0, 0};
            case 7:
                int[] eqTypes = {6, 7, 4, 4, 4, 4, 4, 4};
                int[] freqs = {100, 16000, 300, 1000, 3000, 5000, 6000, 8000};
                byte[] eq = new byte[41];
                eq[0] = 1;
                for (int band = 0; band < 8; band++) {
                    eq[1 + band * 5] = (byte) eqTypes[band];
                    System.arraycopy(ByteUtils.short2BytesLower((short) freqs[band]), 0, eq, 2 + band * 5, 2);
                    eq[4 + band * 5] = 50;
                }
                return eq;
            case 9:
                int[] notch = {50, 1000, 5000, 10000};
                byte[] bands = new byte[17];
                bands[0] = 1;
                for (int band = 0; band < 4; band++) {
                    System.arraycopy(ByteUtils.short2BytesLower((short) notch[band]), 0, bands, 1 + band * 4, 2);
                    bands[3 + band * 4] = 50;
                }
                return bands;
            case 11:
                return new byte[]{1, 50, 20, 10, 50};
            default:
                return new byte[]{1, 50, 40, 50, 50, 40};
        }
    }

    /**
     * Offset of knob n within a pedal's parameters (after the enable byte), for the per-knob
     * writes: option 2 + n, or for IR option 2 the IR index and option 4 + n.
     */
    private static int knobOffset(int type, int option) {
        if (type == 6) {
            return option == 2 ? 1 : option - 2;
        }
        int knob = option - 2;
        int offset = 1 + knob;
        if (type == 1 && knob > 0) {
            offset++;
        }
        if ((type == 5 || type == 10 || type == 12) && knob > 3) {
            offset++;
        }
        return offset;
    }

    /**
     * A Smart EQ preset as GET_EQ_PRESET_PARAMS reports it: number, effect order, then reverb,
     * delay, compressor, chorus and distortion (enable + 3 values each), 8 main, 8 mic and 4 notch
     * bands of gain, Q and frequency, as UPDATE_EQ_PRESET_PARAMS writes them.
     */
    private static byte[] defaultEqPreset(int presetNo) {
        byte[] data = new byte[325];
        data[0] = (byte) presetNo;
        data[1] = 0x21;
        data[2] = 0x43;
        data[3] = 0x05;
        float[] values = {0.5f, 0.4f, 0.5f};
        for (int group = 0; group < 5; group++) {
            System.arraycopy(ByteUtils.writeToInt32(group < 2 ? 1 : 0), 0, data, 5 + group * 16, 4);
            for (int v = 0; v < 3; v++) {
                System.arraycopy(ByteUtils.writeToFloat32(values[v]), 0, data, 9 + group * 16 + v * 4, 4);
            }
        }
        float[] freqs = {60, 150, 400, 1000, 2400, 5000, 8000, 12000};
        for (int band = 0; band < 20; band++) {
            int offset = 85 + band * 12;
            System.arraycopy(ByteUtils.writeToFloat32(0.707f), 0, data, offset + 4, 4);
            System.arraycopy(ByteUtils.writeToFloat32(freqs[band % 8]), 0, data, offset + 8, 4);
        }
        return data;
    }

    /**
     * A Smart 1S preset as the 0x04 answer carries it: preset id, 8 bands of Q, gain x 10 and
     * frequency (2 bytes each, high first), then the chorus, delay, reverb and compressor blocks.
     */
    private static byte[] defaultSmartPreset(int id) {
        byte[] data = new byte[78];
        data[0] = (byte) id;
        int[] freqs = {60, 150, 400, 1000, 2400, 5000, 8000, 12000};
        for (int band = 0; band < 8; band++) {
            System.arraycopy(ByteUtils.short2BytesHigh((short) 1510), 0, data, 1 + band * 6, 2);
            System.arraycopy(ByteUtils.short2BytesHigh((short) freqs[band]), 0, data, 5 + band * 6, 2);
        }
        data[50] = 0x5A;
        return data;
    }

    // ---- frames ----

    /**
     * Takes one written frame and returns the frames the device notifies in answer. A frame that
     * is cut or fails its check is dropped without an answer.
     */
    public synchronized List<byte[]> write(byte[] frame) {
        List<byte[]> replies = new ArrayList<>();
        if (frame.length < 6 || frame[0] != Config.DATA_HEADER[0] || frame[1] != Config.DATA_HEADER[1]) {
            return replies;
        }
        int length = mType == 1 ? frame[4] & 0xFF
                : mType == 2 ? ByteUtils.toInt(frame, 4, 2) : ByteUtils.byteArrayToIntH(ByteUtils.sliceBytes(frame, 4, 2));
        int start = mType == 1 ? 5 : 6;
        if (frame.length != start + length + (mType == 1 ? 1 : 2) || !checked(frame, start + length)) {
            return replies;
        }
        int cmd = frame[2] & 0xFF;
        if ((cmd & 0x7F) == mSilent) {
            return replies;
        }
        int opt = frame[3] & 0xFF;
        byte[] data = ByteUtils.sliceBytes(frame, start, length);
        if (mType == 1) {
            answerPedalFamily(cmd & 0x7F, opt, (cmd & 0x80) != 0, data, replies);
        } else {
            answerSmartFamily(cmd & 0x7F, opt, data, replies);
        }
        return replies;
    }

    private boolean checked(byte[] frame, int end) {
        if (mType == 3) {
            return frame[end] == Config.DATA_HEADER[1] && frame[end + 1] == Config.DATA_HEADER[0];
        }
        long sum = 0;
        for (int i = 2; i < end; i++) {
            sum += frame[i] & 0xFF;
        }
        return mType == 1 ? frame[end] == (byte) sum
                : Arrays.equals(ByteUtils.sliceBytes(frame, end, 2), ByteUtils.short2BytesLower((short) sum));
    }

    private byte[] frame(int cmd, int opt, byte[] data) {
        byte[] head = {Config.DATA_HEADER[0], Config.DATA_HEADER[1], (byte) cmd, (byte) opt};
        if (mType == 3) {
            return ByteUtils.concatBytes(head, ByteUtils.short2BytesHigh((short) data.length), data,
                    new byte[]{Config.DATA_HEADER[1], Config.DATA_HEADER[0]});
        }
        byte[] body = ByteUtils.concatBytes(head, mType == 1 ? new byte[]{(byte) data.length}
                : ByteUtils.short2BytesLower((short) data.length), data);
        long sum = 0;
        for (int i = 2; i < body.length; i++) {
            sum += body[i] & 0xFF;
        }
        return ByteUtils.concatBytes(body, mType == 1 ? new byte[]{(byte) sum} : ByteUtils.short2BytesLower((short) sum));
    }

    private void answer(List<byte[]> replies, int cmd, int opt, byte... data) {
        replies.add(frame(cmd, opt, data));
    }

    private void respond(List<byte[]> replies, int cmd, int opt, int status) {
        answer(replies, EnumControl.DEVICE_RESPONSE.getCode(), 0, (byte) cmd, (byte) opt, (byte) status);
    }

    private static int at(byte[] data, int index) {
        return index < data.length ? data[index] & 0xFF : 0;
    }

    /**
     * The data after its first byte (the preset or slot index).
     */
    private static byte[] rest(byte[] data) {
        return data.length > 1 ? ByteUtils.sliceBytes(data, 1, data.length - 1) : new byte[0];
    }

    // ---- pedal family (frame type 1) ----

    private void answerPedalFamily(int cmd, int opt, boolean write, byte[] data, List<byte[]> replies) {
        if (cmd == SYSTEM) {
            answerSystem(opt, write, data, replies);
        } else if (cmd == PRESET) {
            answerPreset(opt, write, data, replies);
        } else if (cmd == DRUMMER) {
            answerDrummer(opt, write, data, replies);
        } else if (cmd == UPDATE) {
            answerUpdate(opt, data, replies);
        } else if (cmd == LOOP_DRUMMER && opt != EnumOptions.DELAY_ALL.getCode()) {
            answerLoop(opt, data, replies);
        } else if (cmd > PEDAL_BASE && cmd <= PEDAL_BASE + 12) {
            answerPedal(cmd, cmd - PEDAL_BASE, opt, write, data, replies);
        } else if (write) {
            respond(replies, cmd, opt, 1);
        }
    }

    private void answerSystem(int opt, boolean write, byte[] data, List<byte[]> replies) {
        if (opt == EnumOptions.SYSTEM_NAME.getCode()) {
            answer(replies, SYSTEM, opt, mName.getBytes(StandardCharsets.UTF_8));
        } else if (opt == EnumOptions.SYSTEM_VERSION.getCode()) {
            answer(replies, SYSTEM, opt, mVersion);
        } else if (write && opt == EnumOptions.SYSTEM_RECOVER.getCode()) {
            reset();
            respond(replies, SYSTEM, opt, 0);
        } else if (write && opt == EnumOptions.DATA_08.getCode()) {
            // 进入升级模式
            mSystem[EnumOptions.SYSTEM_MODE.getCode()] = 2;
            respond(replies, SYSTEM, opt, 0);
        } else if (opt < mSystem.length) {
            if (write && data.length > 0) {
                mSystem[opt] = data[0];
                if (opt == EnumOptions.DATA_19.getCode()) {
                    for (Preset preset : mPresets) {
                        preset.enable = data[0];
                    }
                }
            }
            answer(replies, SYSTEM, opt, mSystem[opt]);
        }
    }

    private void answerPreset(int opt, boolean write, byte[] data, List<byte[]> replies) {
        if (opt == EnumOptions.PRESET_NUMBER.getCode()) {
            answer(replies, PRESET, opt, (byte) (mPresets.size() - 1));
            return;
        }
        if (opt == EnumOptions.PRESET_NOW_POSITION.getCode()) {
            if (!write) {
                answer(replies, PRESET, opt, (byte) mPresetIndex);
                return;
            }
            boolean known = at(data, 0) < mPresets.size();
            if (known) {
                mPresetIndex = at(data, 0);
            }
            respond(replies, PRESET, opt, known ? 0 : 1);
            return;
        }
        int index = at(data, 0);
        if (index >= mPresets.size()) {
            respond(replies, PRESET, opt, 1);
            return;
        }
        Preset preset = mPresets.get(index);
        byte[] value = rest(data);
        if (opt == EnumOptions.PRESET_GET.getCode()) {
            if (write) {
                preset.name = ByteUtils.readToUTF8(value);
                respond(replies, PRESET, opt, 0);
            } else {
                answer(replies, PRESET, opt, ByteUtils.concatBytes(new byte[]{(byte) index},
                        ByteUtils.paddingBytes(ByteUtils.writeToUTF8(preset.name), 32)));
            }
        } else if (opt == EnumOptions.PRESET_POSITION.getCode()) {
            if (write) {
                preset.table = ByteUtils.paddingBytes(value, mSlots / 2);
                for (int slot = 0; slot < mSlots; slot++) {
                    int type = (preset.table[slot / 2] >> (slot % 2 * 4)) & 0x0F;
                    if (type > 0 && type <= 12 && preset.params[type] == null) {
                        preset.params[type] = defaultParams(type);
                    }
                }
                respond(replies, PRESET, opt, 0);
            } else {
                answer(replies, PRESET, opt, ByteUtils.concatBytes(new byte[]{(byte) index}, preset.table));
            }
        } else if (opt == EnumOptions.DATA_06.getCode()) {
            if (write) {
                preset.rgb = new int[]{at(value, 0), at(value, 1), at(value, 2)};
                respond(replies, PRESET, opt, 0);
            } else {
                answer(replies, PRESET, opt, (byte) index, (byte) preset.rgb[0], (byte) preset.rgb[1], (byte) preset.rgb[2]);
            }
        } else if (opt == EnumOptions.DATA_07.getCode()) {
            if (write) {
                preset.enable = at(value, 0);
            }
            answer(replies, PRESET, opt, (byte) index, (byte) preset.enable);
        } else if (write) {
            respond(replies, PRESET, opt, 1);
        }
    }

    private void answerPedal(int cmd, int type, int opt, boolean write, byte[] data, List<byte[]> replies) {
        int index = at(data, 0);
        if (index >= mPresets.size()) {
            if (write) {
                respond(replies, cmd, opt, 1);
            }
            return;
        }
        Preset preset = mPresets.get(index);
        if (preset.params[type] == null && type != 8) {
            preset.params[type] = defaultParams(type);
        }
        byte[] params = preset.params[type];
        if (type == 8) {
            // 循环鼓机 pedal: the loop's state, whichever preset
            if (write) {
                respond(replies, cmd, opt, 0);
            } else {
                answer(replies, cmd, opt, loopState());
            }
            return;
        }
        if (!write) {
            answer(replies, cmd, opt, ByteUtils.concatBytes(new byte[]{(byte) index}, params));
            return;
        }
        byte[] value = rest(data);
        if (opt == EnumOptions.DELAY_ALL.getCode()) {
            preset.params[type] = ByteUtils.concatBytes(value, new byte[Math.max(0, params.length - value.length)]);
        } else if (opt == EnumOptions.REVERB_ENABLE.getCode()) {
            params[0] = (byte) at(value, 0);
        } else if (type == 7 || type == 9) {
            // 均衡: band, then type, frequency, Q and gain (EQ) or frequency, Q and on/off (notch)
            int size = type == 7 ? 5 : 4;
            int band = at(value, 0);
            byte[] fields = rest(value);
            int offset = 1 + band * size;
            if (band >= (type == 7 ? 8 : 4) || fields.length == 0) {
                respond(replies, cmd, opt, 1);
                return;
            } else if (opt == EnumOptions.EQUALIZER_INDEX.getCode()) {
                System.arraycopy(fields, 0, params, offset, Math.min(fields.length, size));
            } else if (opt == EnumOptions.DATA_04.getCode() || (type == 7 && opt == EnumOptions.DATA_05.getCode())) {
                params[offset + (type == 7 ? 3 : 2)] = fields[0];
            } else if (opt == EnumOptions.DATA_05.getCode()) {
                params[offset + 3] = fields[0];
            }
        } else {
            int offset = knobOffset(type, opt);
            if (offset >= params.length) {
                respond(replies, cmd, opt, 1);
                return;
            }
            System.arraycopy(value, 0, params, offset, Math.min(value.length, params.length - offset));
        }
        respond(replies, cmd, opt, 0);
    }

    /**
     * The drummer's loop: status 0 empty, 1 held, 2 recording, 4 playing, 6 overdubbing.
     */
    private void answerLoop(int opt, byte[] data, List<byte[]> replies) {
        if (opt == EnumOptions.DATA_06.getCode()) {
            switch (at(data, 1)) {
                case 1:
                    mLoopStatus = mLoopStatus == 0 ? 2 : mLoopStatus == 4 ? 6 : 4;
                    mLoopDeleted = false;
                    break;
                case 3:
                    mLoopStatus = mLoopStatus == 0 ? 0 : 4;
                    break;
                case 4:
                    mLoopStatus = mLoopStatus == 0 ? 0 : 1;
                    break;
                case 6:
                    // 恢复: a deleted loop comes back, held; one that is there holds
                    mLoopStatus = mLoopStatus == 0 && !mLoopDeleted ? 0 : 1;
                    mLoopDeleted = false;
                    break;
                case 5:
                    mLoopDeleted |= mLoopStatus != 0;
                    mLoopStatus = 0;
                    break;
            }
            answer(replies, LOOP_DRUMMER, EnumOptions.DATA_01.getCode(), (byte) 0, (byte) mLoopStatus);
        } else if (opt == EnumOptions.DATA_04.getCode()) {
            mLoopBpm = at(data, 1);
            answer(replies, LOOP_DRUMMER, opt, (byte) 0, (byte) mLoopBpm);
        } else if (opt == EnumOptions.DATA_02.getCode()) {
            answer(replies, LOOP_DRUMMER, opt, ByteUtils.concatBytes(new byte[]{(byte) at(data, 0)}, loopTime(at(data, 0))));
        } else {
            if (opt == EnumOptions.DATA_08.getCode()) {
                mLoopAgain = at(data, 1);
            }
            respond(replies, LOOP_DRUMMER, opt, 0);
        }
    }

    /**
     * The loop drummer slot of a preset (option 0): loop present, status, bars, play type, again.
     */
    private byte[] loopState() {
        return new byte[]{0, (byte) mLoopStatus, 4, 0, 0, (byte) mLoopAgain};
    }

    /**
     * Length of drummer loop n in 10 ms, low byte first.
     */
    private byte[] loopTime(int position) {
        byte[] loop = mLoops[Math.min(position, mLoops.length - 1)];
        int beats = 0;
        for (int i = 0; i < loop[2]; i++) {
            beats += 4 * at(loop, 4 + i * 2);
        }
        return ByteUtils.writeToInt16(beats * 6000 / Math.max(1, at(loop, 0)));
    }

    private void answerDrummer(int opt, boolean write, byte[] data, List<byte[]> replies) {
        if (opt == EnumOptions.DATA_06.getCode()) {
            answer(replies, DRUMMER, opt, (byte) BUILT_IN_LOOPS);
        } else if (opt == EnumOptions.DATA_10.getCode()) {
            answer(replies, DRUMMER, opt, (byte) USER_LOOPS);
        } else if (opt == EnumOptions.DATA_04.getCode()) {
            int position = at(data, 0);
            if (position >= mLoops.length) {
                respond(replies, DRUMMER, opt, 1);
            } else if (write) {
                mLoops[position] = ByteUtils.paddingBytes(rest(data), Math.max(3, data.length - 1));
                respond(replies, DRUMMER, opt, 0);
            } else {
                answer(replies, DRUMMER, opt, ByteUtils.concatBytes(new byte[]{(byte) position}, mLoops[position]));
            }
        } else if (opt == EnumOptions.DATA_07.getCode()) {
            if (write) {
                mLoopPosition = Math.min(at(data, 0), mLoops.length - 1);
            }
            answer(replies, DRUMMER, opt, (byte) mLoopPosition);
        } else if (opt == EnumOptions.DATA_09.getCode()) {
            answer(replies, DRUMMER, opt, ByteUtils.concatBytes(new byte[]{(byte) at(data, 0)}, loopTime(at(data, 0))));
        } else if (opt == EnumOptions.DATA_01.getCode()) {
            // 播放/暂停: the answer names the new state
            answer(replies, DRUMMER, EnumOptions.DATA_03.getCode(), (byte) 0, (byte) at(data, 1));
        } else if (opt == EnumOptions.DATA_08.getCode()) {
            answer(replies, DRUMMER, opt, (byte) mLoopAgain);
        } else if (write) {
            respond(replies, DRUMMER, opt, 1);
        }
    }

    /**
     * Firmware: start (1, length high first), packets (position high first, data; the last one
     * FF FF FF FF and the CRC-32/MPEG-2 high first), end (1, length), restart (0x5A).
     */
    private void answerUpdate(int opt, byte[] data, List<byte[]> replies) {
        if (opt == EnumOptions.DATA_00.getCode()) {
            mImage = new ByteArrayOutputStream();
            mImageOk = false;
            respond(replies, UPDATE, opt, 0);
        } else if (opt == EnumOptions.DATA_01.getCode() && mImage != null && data.length >= 4) {
            int position = ByteUtils.byteArrayToIntH(ByteUtils.sliceBytes(data, 0, 4));
            byte[] body = ByteUtils.sliceBytes(data, 4, data.length - 4);
            boolean ok;
            if (position == -1) {
                CRC32MPEG2 crc = new CRC32MPEG2();
                byte[] image = mImage.toByteArray();
                crc.update(image, 0, image.length);
                ok = mImageOk = body.length == 4 && ByteUtils.byteArrayToIntH(body) == (int) crc.getValue();
            } else {
                ok = position == mImage.size();
                if (ok) {
                    mImage.write(body, 0, body.length);
                }
            }
            respond(replies, UPDATE, opt, ok ? 0 : 1);
        } else if (opt == EnumOptions.DATA_02.getCode() && mImage != null && data.length >= 5) {
            int length = ByteUtils.byteArrayToIntH(ByteUtils.sliceBytes(data, 1, 4));
            boolean ok = mImageOk && length == mImage.size();
            // the image begins with "<device> <main>.<revise>", as the firmware the server stand-in hands out
            Matcher head = Pattern.compile("^\\S+ (\\d+)\\.(\\d+)").matcher(new String(mImage.toByteArray(), 0,
                    Math.min(32, mImage.size()), StandardCharsets.ISO_8859_1));
            if (ok && head.find()) {
                mVersion[1] = (byte) Integer.parseInt(head.group(1));
                mVersion[2] = (byte) Integer.parseInt(head.group(2));
            }
            mImage = null;
            mSystem[EnumOptions.SYSTEM_MODE.getCode()] = 1;
            answer(replies, UPDATE, EnumOptions.DATA_03.getCode(), (byte) (ok ? 0 : 1));
        } else {
            respond(replies, UPDATE, opt, opt == EnumOptions.DATA_04.getCode() ? 0 : 1);
        }
    }

    // ---- Smart family and sound card (frame types 2 and 3) ----

    private void answerSmartFamily(int cmd, int opt, byte[] data, List<byte[]> replies) {
        boolean write = data.length > 0;
        if (cmd == EnumControl.SYSTEM_INFO.getCode()) {
            answerInfo(opt, data, replies);
        } else if (cmd == EnumControl.PERSET_CONFIG.getCode()) {
            answerEqPreset(opt, data, replies);
        } else if (cmd == EnumControl.MIC_REVERB_EFFECT.getCode() && !write) {
            answer(replies, cmd, opt, mMicReverb);
        } else if (cmd == EnumControl.EFFECT_DEVICE_SWITCH.getCode()) {
            if (opt == EnumOptions.GLOBAL_EFFECT.getCode() && write) {
                mEffectSwitch = at(data, 0) == 1 ? 0x0F : 0;
            } else if (opt == EnumOptions.SET_EFFECT_CHAIN_ORDER.getCode() && write) {
                System.arraycopy(data, 0, eqPreset(), 1, Math.min(4, data.length));
            }
            answer(replies, cmd, EnumOptions.EFFECT_SWITCH_STATE.getCode(), (byte) (mEffectSwitch & effectBits()));
        } else if (cmd == EnumControl.UPDATE_FIRWARE.getCode()) {
            answer(replies, cmd, opt, (byte) 0);
        } else if (cmd == EnumControl.LOOP_EFFECT.getCode()) {
            answerPhoneLoop(opt, data, replies);
        } else if (write) {
            // 效果器与EQ参数: kept, sent without waiting for an answer
            setSmartParams(cmd, opt, data);
        }
    }

    private void answerInfo(int opt, byte[] data, List<byte[]> replies) {
        int cmd = EnumControl.SYSTEM_INFO.getCode();
        if (opt == EnumOptions.GET_DEVICE_VERSION.getCode()) {
            if (mType == 3) {
                answer(replies, cmd, opt, (byte) 0, (byte) 0, (byte) 1, (byte) 0, (byte) 3);
            } else {
                answer(replies, cmd, opt, ByteUtils.concatBytes(new byte[]{1, 3},
                        ByteUtils.paddingBytes(ByteUtils.writeToUTF8(mName), 16), new byte[]{1}));
            }
        } else if (opt == EnumOptions.GET_INIT_DATA.getCode()) {
            if (mType == 3) {
                if (data.length > 0 && at(data, 0) < mSmartPresets.length) {
                    mSmartPreset = at(data, 0);
                }
                answer(replies, cmd, opt, mSmartPresets[mSmartPreset]);
            } else {
                byte[] names = new byte[0];
                for (int i = 0; i < 4; i++) {
                    names = ByteUtils.concatBytes(names, ByteUtils.paddingBytes(ByteUtils.writeToUTF8(mEqNames[i + 1]), 32));
                }
                answer(replies, cmd, opt, ByteUtils.concatBytes(new byte[]{mInfo[0], mInfo[1], mInfo[2], mInfo[6], mInfo[3]}, names));
            }
        } else if (opt == EnumOptions.GET_SERIAL_NUMBER.getCode()) {
            answer(replies, cmd, opt, mSerial);
        } else if (opt == EnumOptions.SET_RESET_SETTING.getCode()) {
            boolean ok = Arrays.equals(data, mSerial);
            if (ok) {
                reset();
            }
            answer(replies, cmd, opt, (byte) (ok ? 0 : 1));
        } else if (opt == EnumOptions.VERSION_INFORMATION.getCode()) {
            answer(replies, cmd, opt, (byte) 2, (byte) 1);
        } else if (opt == EnumOptions.ELECTRIC_QUANTITY.getCode()) {
            answer(replies, cmd, opt, mInfo[15]);
        } else if (opt < mInfo.length) {
            if (data.length > 0) {
                mInfo[opt] = data[data.length - 1];
            }
            answer(replies, cmd, opt, mInfo[opt]);
        }
    }

    /**
     * One bit per effect on in the current EQ preset, as EffectsActivity reads the state byte:
     * delay 8, chorus 4, reverb 2, compressor 1.
     */
    private int effectBits() {
        byte[] preset = eqPreset();
        return (preset[21] != 0 ? 8 : 0) | (preset[53] != 0 ? 4 : 0) | (preset[5] != 0 ? 2 : 0) | (preset[37] != 0 ? 1 : 0);
    }

    private byte[] eqPreset() {
        return mEqPresets[Math.min(mEqMode, mEqPresets.length - 1)];
    }


    /**
     * Smart EQ presets 1..4 and the custom one (0).
     */
    private void answerEqPreset(int opt, byte[] data, List<byte[]> replies) {
        int cmd = EnumControl.PERSET_CONFIG.getCode();
        int presetNo = Math.min(at(data, 0), mEqPresets.length - 1);
        if (opt == EnumOptions.GET_EQ_PRESET_MODE.getCode()) {
            answer(replies, cmd, opt, (byte) mEqMode);
        } else if (opt == EnumOptions.SET_EQ_PRESET_MODE.getCode()) {
            mEqMode = presetNo;
            answer(replies, cmd, opt, (byte) 0);
        } else if (opt == EnumOptions.GET_EQ_PRESET_PARAMS.getCode()) {
            answer(replies, cmd, opt, ByteUtils.sliceBytes(mEqPresets[presetNo], 0, 325));
        } else if (opt == EnumOptions.SET_EQ_PRESET_NAME.getCode()) {
            mEqNames[presetNo] = ByteUtils.readToUTF8(rest(data));
            answer(replies, cmd, opt, (byte) 0);
        } else if (opt == EnumOptions.UPDATE_EQ_PRESET_PARAMS.getCode() && data.length >= 85) {
            // written as delay, chorus, reverb, compressor, distortion with bands of gain, Q and
            // frequency; kept in the order GET_EQ_PRESET_PARAMS reports, and played from now on
            byte[] preset = mEqPresets[presetNo];
            mEqMode = presetNo;
            System.arraycopy(data, 1, preset, 1, 4);
            int[][] groups = {{37, 5, 0, 3, 1, 2}, {5, 21, 0, 1, 3, 2}, {53, 37, 0, 1, 2, 3}, {21, 53, 0, 1, 2, 3}, {69, 69, 0, 1, 2, 3}};
            for (int[] group : groups) {
                for (int field = 0; field < 4; field++) {
                    System.arraycopy(data, group[0] + field * 4, preset, group[1] + group[2 + field] * 4, 4);
                }
            }
            System.arraycopy(data, 85, preset, 85, Math.min(data.length, 325) - 85);
            answer(replies, cmd, opt, (byte) 0);
        } else {
            answer(replies, cmd, opt, (byte) 0);
        }
    }

    /**
     * Effect and band writes of the Smart family. Smart 1S keeps them in its preset block; the
     * others in the current EQ preset (effects: 0 values + enable, n one knob, each value in the
     * slot the app reads it back from; bands: Q, gain and frequency as floats).
     */
    private void setSmartParams(int cmd, int opt, byte[] data) {
        if (mType == 3) {
            byte[] preset = mSmartPresets[mSmartPreset];
            int[] blocks = {0, 0, 49, 60, 66, 71};
            if (cmd >= EnumControl.CHROUS_EFFECT.getCode() && cmd <= EnumControl.COMPRESS_EFFECT.getCode() && opt == 0) {
                System.arraycopy(data, 0, preset, blocks[cmd], Math.min(data.length, preset.length - blocks[cmd]));
            } else if (cmd == EnumControl.MAIN_EQ.getCode() && opt >= 1 && opt <= 8 && data.length >= 12) {
                int offset = 1 + (opt - 1) * 6;
                int q = (int) ((ByteUtils.readToFloat(data) - 0.25f) / 4.75f * 10240);
                System.arraycopy(ByteUtils.short2BytesHigh((short) q), 0, preset, offset, 2);
                System.arraycopy(ByteUtils.short2BytesHigh((short) (ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 4, 4)) * 10)), 0, preset, offset + 2, 2);
                System.arraycopy(ByteUtils.short2BytesHigh((short) ByteUtils.readToFloat(ByteUtils.sliceBytes(data, 8, 4))), 0, preset, offset + 4, 2);
            }
            return;
        }
        byte[] preset = eqPreset();
        int[] groups = {0, 0, 53, 21, 5, 37, 0, 0, 0};
        if (cmd == EnumControl.MIC_REVERB_EFFECT.getCode()) {
            System.arraycopy(data, 0, mMicReverb, 0, Math.min(data.length, mMicReverb.length));
        } else if (cmd >= EnumControl.CHROUS_EFFECT.getCode() && cmd <= EnumControl.COMPRESS_EFFECT.getCode()) {
            // the value slot (1..3, as GET_EQ_PRESET_PARAMS reports) of each value of the on/off
            // frame in its order, and of knob options 1..3
            int[][] toggled = {null, null, {2, 3, 1}, {1, 3, 2}, {1, 2, 3}, {2, 1, 3}};
            int[][] knobs = {null, null, {2, 1, 3}, {2, 1, 3}, {3, 1, 2}, {3, 2, 1}};
            if (opt == EnumOptions.EFFECT_SWITCH.getCode() && data.length >= 13) {
                for (int v = 0; v < 3; v++) {
                    System.arraycopy(data, v * 4, preset, groups[cmd] + toggled[cmd][v] * 4, 4);
                }
                System.arraycopy(ByteUtils.writeToInt32(data[12]), 0, preset, groups[cmd], 4);
            } else if (opt >= 1 && opt <= 3 && data.length >= 4) {
                System.arraycopy(data, 0, preset, groups[cmd] + knobs[cmd][opt - 1] * 4, 4);
            }
        } else if ((cmd == EnumControl.MAIN_EQ.getCode() || cmd == EnumControl.MIC_EQ.getCode() || cmd == EnumControl.NOTCH_EQ.getCode())
                && opt >= 1 && opt <= 8 && data.length >= 12) {
            int first = cmd == EnumControl.MAIN_EQ.getCode() ? 0 : cmd == EnumControl.MIC_EQ.getCode() ? 8 : 16;
            int to = 85 + (first + opt - 1) * 12;
            if (to + 12 <= 325) {
                System.arraycopy(data, 4, preset, to, 4);
                System.arraycopy(data, 0, preset, to + 4, 4);
                System.arraycopy(data, 8, preset, to + 8, 4);
            }
        }
    }

    /**
     * Loops recorded into the device slots of the phone looper, by length in samples at 48 kHz.
     */
    private void answerPhoneLoop(int opt, byte[] data, List<byte[]> replies) {
        int cmd = EnumControl.LOOP_EFFECT.getCode();
        if (opt == EnumOptions.RECORD_LOOP.getCode()) {
            mLoopLengths.add(ByteUtils.toInt(data, 0, 4) * 48);
            answer(replies, cmd, EnumOptions.RECORD_STOP_LOOP.getCode(), (byte) 0);
            return;
        }
        if (opt == EnumOptions.LOOP_DELETE_LOCATION.getCode() && at(data, 0) < mLoopLengths.size()) {
            mLoopLengths.remove(at(data, 0));
        }
        if (opt == EnumOptions.GET_LOOP_LENGTH.getCode() || opt == EnumOptions.LOOP_DELETE_LOCATION.getCode()) {
            byte[] lengths = new byte[0];
            for (int length : mLoopLengths) {
                lengths = ByteUtils.concatBytes(lengths, ByteUtils.writeToInt32(length));
            }
            answer(replies, cmd, opt, lengths);
        } else {
            answer(replies, cmd, EnumOptions.LOOP_STATE.getCode(), (byte) opt, (byte) 1);
        }
    }
}
