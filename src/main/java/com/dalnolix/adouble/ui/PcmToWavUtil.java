/*
 * Turns a raw PCM recording into a WAV file. It writes a 44-byte RIFF header sized from the input
 * file's length, then copies the samples unchanged in 8 KB chunks. After that it posts a
 * MessageBean on the default EventBus. The header fields come only from the three constants, and
 * the one shared instance keeps no state between calls.
 */
package com.dalnolix.adouble.ui;

import com.blankj.utilcode.util.LogUtils;
import com.dalnolix.adouble.bean.MessageBean;

import org.greenrobot.eventbus.EventBus;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录音的pcm转wav：44.1 kHz, mono, 16 bit, as AudioRecord records it on the recording screens.
 */
public class PcmToWavUtil {
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 1;
    private static final int BITS = 16;

    private static final PcmToWavUtil INSTANCE = new PcmToWavUtil();

    public static PcmToWavUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Writes the 44-byte WAV header and then the samples of inFilename to outFilename, then tells that the decoding
     * is over (flag 3, state 0), which LoopActivity waits for before it plays the loop again.
     */
    public void pcmToWav(String inFilename, String outFilename) {
        File in = new File(inFilename);
        File out = new File(outFilename);
        out.getParentFile().mkdirs();
        try (InputStream input = new FileInputStream(in);
             DataOutputStream output = new DataOutputStream(new FileOutputStream(out))) {
            // The sizes in the header come from in.length() before any copying. They match the
            // data only if the input file does not grow during the copy.
            writeHeader(output, in.length());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
        } catch (IOException e) {
            LogUtils.e("pcm转wav失败" + e.getMessage());
        }
        // The event is posted after the try block, so listeners hear that the conversion ended
        // even when reading or writing failed and only a log line was written.
        EventBus.getDefault().post(new MessageBean(0, "", 3));
    }

    private void writeHeader(DataOutputStream out, long dataLength) throws IOException {
        // byteRate = 44100 * 1 * 16 / 8 = 88200 bytes per second. The block align written below is
        // 1 * 16 / 8 = 2 bytes per sample frame.
        int byteRate = SAMPLE_RATE * CHANNELS * BITS / 8;
        out.writeBytes("RIFF");
        // The RIFF size is the sample byte count plus the 36 header bytes that follow this field.
        // For example, one second of audio (88200 bytes) gives 88236. The (int) cast limits the
        // size to the int range.
        writeInt(out, (int) (dataLength + 36));
        out.writeBytes("WAVEfmt ");
        // 16 is the size of the fmt chunk body, which is the next six fields.
        writeInt(out, 16);
        writeShort(out, 1);//PCM
        writeShort(out, CHANNELS);
        writeInt(out, SAMPLE_RATE);
        writeInt(out, byteRate);
        writeShort(out, CHANNELS * BITS / 8);
        writeShort(out, BITS);
        out.writeBytes("data");
        writeInt(out, (int) dataLength);
    }

    //WAV是小端序
    private static void writeInt(OutputStream out, int value) throws IOException {
        // OutputStream.write keeps only the lowest 8 bits of its int argument, so each shift picks
        // out the next byte, low byte first. For example, 44100 (0xAC44) is written as 44 AC 00
        // 00.
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >> 8);
    }
}
