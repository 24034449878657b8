/*
 * Static helpers shared across the app, with no state between calls. They cover hex and byte
 * conversion, little- and big-endian packing of shorts, splitting data into packets of at most 20
 * bytes, time and date formatting, value mapping, copying assets into the app's files/test
 * directory, reading a URL or a media duration, checking the location setting, and scrolling a
 * RecyclerView. Each method stands alone, and none needs to be called before another.
 */
package com.dalnolix.adouble.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.provider.Settings;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.dalnolix.adouble.App;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.MalformedURLException;
import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Formatter;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

public class Utils {

    /**
     * Parses yyyy-MM-dd and counts whole days from that date to today. A past date is positive and
     * a future one negative; any other format throws DateTimeParseException.
     */
    public static long calculateDays(String dateString) {
        LocalDate inputDate = LocalDate.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        LocalDate currentDate = LocalDate.now();
        return ChronoUnit.DAYS.between(inputDate, currentDate);
    }

    /**
     * Pads to an even length before pairing hex digits. "A" becomes "0A", giving {0x0A}, and "ABC"
     * becomes "0ABC", giving {0x0A, 0xBC}. The padding checks the trimmed length but prepends to
     * the untrimmed string, and spaces are removed only afterwards.
     */
    public static byte[] hexStringToByteArray(String s) {
        if (s == null) {
            return null;
        }
        if (s.trim().length() == 1) {
            s = 0 + s;
        }
        if (s.trim().length() == 3) {
            s = 0 + s;
        }
        String hex = s.replace(" ", "");
        int len = hex.length();
        byte[] data = new byte[len / 2];
        if (len == 1) {
            data = s.getBytes();
            return data;
        } else {
            for (int i = 0; i < len; i += 2) {
                data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character
                        .digit(hex.charAt(i + 1), 16));
            }
            return data;
        }
    }

    /**
     * Converts dp to px with the density of the App instance. The added 0.5 rounds positive
     * results, so 10dp at density 2.75 is 27.5 + 0.5, which truncates to 28.
     */
    public static int dip2px(float f) {
        return (int) (((App.getInstance().getResources().getDisplayMetrics().density * f) + 0.5f));
    }


    /**
     * Reads bytes 1 and 2 as an unsigned big-endian 16-bit length, so {x, 0x01, 0x2C} gives 300.
     * Arrays shorter than 3 give 0.
     */
    public static int getLengthFromToken(byte[] bArr) {
        int i = 0;
        if (bArr.length >= 3) {
            return (bArr[2] & 255) | ((bArr[1] & 255) << 8) | 0;
        }
        return i;
    }

    /**
     * Clamps f into [f2, f3], maps it linearly onto [f4, f5] and rounds half-up to 2 decimals.
     * mapValue(5, 0, 10, 0, 100) gives 50.0, and f = 15 is clamped to 10, giving 100.0.
     */
    public static float mapValue(float f, float f2, float f3, float f4, float f5) {
        float f6;
        if (f < f2) {
            f6 = f2;
        } else {
            f6 = f;
        }
        if (f6 > f3) {
            f6 = f3;
        }
        return new BigDecimal(((f6 - f2) * (f5 - f4)) / (f3 - f2) + f4).setScale(2, RoundingMode.HALF_UP).floatValue();
    }


    /**
     * Uses hours only when non-zero: 3725 gives "1:02:05" and 125 gives "02:05".
     */
    public static String intToStringTime(int second) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        int seconds = second % 60;
        int minutes = (second / 60) % 60;
        int hours = second / 3600;

        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Falls back to 0 when the package info cannot be read.
     */
    public static int getVersionCode(Context mContext) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo pi;
        int versionCode = 0;
        try {
            pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Cuts data into chunks of at most 20 bytes in order, so 45 bytes give 20, 20 and 5. Because
     * of the do-while, an empty array still queues one empty chunk, while null gives an empty
     * queue.
     */
    public static Queue<byte[]> splitPacketFor20Byte(byte[] bigData) {
        int start = 0;
        Queue<byte[]> queue = new LinkedList<>();
        if (bigData != null) {
            do {
                byte[] newData;
                byte[] surplusData = new byte[bigData.length - start];
                System.arraycopy(bigData, start, surplusData, 0, bigData.length - start);
                if (surplusData.length <= 20) {
                    newData = new byte[surplusData.length];
                    System.arraycopy(surplusData, 0, newData, 0, surplusData.length);
                    start += surplusData.length;
                } else {
                    newData = new byte[20];
                    System.arraycopy(bigData, start, newData, 0, newData.length);
                    start = start + 20;
                }
                Log.e("mcy_分包数据", Arrays.toString(newData));
                queue.offer(newData);
            } while (start < bigData.length);
        }

        return queue;
    }


    /**
     * 将16进制字符串转成byte[]
     */
    public static byte[] Hex16StringToHex16Byte(String hex16String) {
        // 去除空格
        hex16String = hex16String.replace(" ", "");

        // Integer division makes this true only for lengths 0 and 1, so "A" becomes "0A". Other
        // odd lengths are not padded, and their last digit is dropped: "ABC" gives {0xAB}.
        if (hex16String.length() / 2 == 0) {// 长度小于2时前面补0
            hex16String = "0" + hex16String;
        }
        byte[] bytes = new byte[hex16String.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Parsed as an int and cast, so "FF" gives 255, stored as the byte -1.
            bytes[i] = (byte) Integer.parseInt(hex16String.substring(i * 2, i * 2 + 2), 16); // 以16进制转换
            Log.e("bytes", "bytes[" + i + "]===" + bytes[i] + ";================_hex16String" + hex16String + "****" + hex16String.substring(i * 2, i * 2 + 2));
        }
        return bytes;
    }

    /**
     * Reads the system location mode, and any mode other than off counts as open. A missing
     * setting gives false.
     */
    public static boolean isGpsOpen(Context context) {
        int locationMode;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Reads the whole stream 1024 bytes at a time. On a bad URL, an I/O error or a
     * SecurityException it logs and returns what was read so far, which may be an empty array but
     * never null.
     */
    public static byte[] readNetworkResource(String address) {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        URL url;
        try {
            url = new URL(address);
            try (InputStream input = url.openStream();
                 DataInputStream dataInput = new DataInputStream(input)) {
                int length = 0;
                int maxLength = 1024;
                byte[] buffer = new byte[maxLength];
                do {
                    length = dataInput.read(buffer);
                    if (length > 0) {
                        result.write(buffer, 0, length);
                    }
                } while (length > 0);
            }
            result.close();
        } catch (MalformedURLException e) {
            Log.e("SYNC getUpdate",
                    "malformed url error", e);
        } catch (IOException e) {
            Log.e("SYNC getUpdate",
                    "io error", e);
        } catch (SecurityException e) {
            Log.e("SYNC getUpdate",
                    "security error", e);
        }
        return result.toByteArray();
    }

    /**
     * byte[] 数组倒序排列
     */
    public static byte[] reverseArray(byte[] data) {
        byte[] buffer = new byte[data.length];
        int length = data.length;

        for (int i = 0; i < data.length; i++) {
            buffer[--length] = data[i];
        }
        return buffer;
    }

    /**
     * 复制assets下资源文件到 files/test/merge.mid，该文件已存在且不为空时直接返回其路径
     *
     * @param context
     * @param fileName String assets下的文件名
     */
    public static String copyAssetAndWrite(Activity context, String fileName) {
        String path = null;
        try {
            File cacheDir = new File("/data/data/com.dalnolix.adouble/files/test");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File outFile = new File(cacheDir, "merge.mid");

            if (!outFile.exists()) {
                if (!outFile.createNewFile()) {
                    return null;
                }
            } else if (outFile.length() > 10) {
                return outFile.getPath();
            }
            try (InputStream is = context.getAssets().open(fileName);
                 FileOutputStream fos = new FileOutputStream(outFile)) {
                byte[] buffer = new byte[1024];
                int byteCount;
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();
            }
            path = outFile.getPath();
        } catch (IOException e) {
            Log.e("tag", e.getMessage());
        }
        return path;
    }

    /**
     * Unlike copyAssetAndWrite, this deletes any existing fileOutName first, so it copies the
     * asset again on every call. Returns null on an IOException.
     */
    public static String copyAssetToFile(Activity context, String fileName, String fileOutName) {
        String path = null;
        try {
            File cacheDir = new File("/data/data/com.dalnolix.adouble/files/test");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File outFile = new File(cacheDir, fileOutName);
            FileUtils.createFileByDeleteOldFile(outFile);
            InputStream is = context.getAssets().open(fileName);
            FileOutputStream fos = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = is.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
            is.close();
            fos.close();
            path = outFile.getPath();
        } catch (IOException e) {
            Log.e("tag", e.getMessage());
        }
        return path;
    }

    /**
     * 获取文件时长
     */
    public static long getDuration(String url) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (url != null)
                mmr.setDataSource(url);
            String durationS = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Long.parseLong(durationS);
        } catch (Exception ex) {
            return 0;
        } finally {
            try {
                // release is declared to throw IOException, so it is rethrown unchecked here
                // because finally cannot return a value.
                mmr.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * short数组转成字节数组（低字节在前）
     */
    public static byte[] shortToByte(short[] n) {
        byte[] b = new byte[n.length * 2];
        for (int i = 0; i < n.length; i++) {
            b[i * 2] = (byte) (n[i] & 0xff);
            b[i * 2 + 1] = (byte) ((n[i] & 0xff00) >> 8);
        }
        return b;
    }

    /**
     * Minutes are not wrapped into hours, so 3725 gives "62:05". 125 gives "02:05", and any value
     * of 0 or below gives "00:00".
     */
    public static String intToTime(int i) {
        String min;
        if (i <= 0) {
            return "00:00";
        } else {
            min = i / 60 + ":";
            if (i / 60 < 10) {
                min = "0" + min;
            }
            if (i % 60 < 10) {
                min += "0" + i % 60;
            } else {
                min += i % 60;
            }
            return min;
        }
    }

    /**
     * 字节数组每2个字节合成一个short（低字节在前）
     */
    public static short[] byteToShort(byte[] b) {
        short[] s = new short[b.length / 2];
        for (int i = 0; i < s.length; i++) {
            short x0 = (short) (b[2 * i] & 0xFF);
            short x1 = (short) (b[2 * i + 1] & 0xFF);
            x1 <<= 8;
            x1 |= x0;
            s[i] = x1;
        }
        return s;
    }

    /**
     * Big-endian, unlike byteToShort: {0x12, 0x34} gives 0x1234. A trailing odd byte is dropped.
     */
    public static short[] toShortArray(byte[] src) {

        int count = src.length >> 1;
        short[] dest = new short[count];
        for (int i = 0; i < count; i++) {
            // Only the low byte is masked, and the high byte's sign comes through the shift, so
            // {0xFF, 0x00} gives -256.
            int x = src[i * 2] << 8 | src[i * 2 + 1] & 0xFF;
            dest[i] = (short) (x);
        }
        return dest;
    }

    /**
     * Big-endian inverse of toShortArray: 0x1234 gives {0x12, 0x34}.
     */
    public static byte[] toByteArray(short[] src) {

        int count = src.length;
        byte[] dest = new byte[count << 1];
        for (int i = 0; i < count; i++) {

            dest[i * 2] = (byte) (src[i] >> 8);
            dest[i * 2 + 1] = ((byte) src[i]);
        }

        return dest;
    }


    /**
     * RecyclerView 移动到当前位置，
     *
     * @param manager      设置RecyclerView对应的manager
     * @param mRecyclerView 当前的RecyclerView
     * @param n            要跳转的位置
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }
}
