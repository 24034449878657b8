/*
 * Static helpers for an Android app: click throttling and double-press exit detection kept in
 * static timestamps, device and package queries through a Context, masking of phone and ID
 * numbers, channel lookup from manifest meta-data, and small view helpers for toolbars, input
 * filters, screen width and arrow rotation. The timestamps are shared by all callers without
 * locking. getChannelId builds on getChannelName, getUniqueId on toMD5, getWDState on
 * getPackageName and setToolBar on getStatusBarHeight.
 */
package com.dalnolix.adouble.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:APP相关工具类
 */

public class AppUtil {
    /**
     * Minimum gaps in milliseconds: 1000 for isMultiClickClick and 5000 for isMultiClick5Time.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static final int MIN_CLICK_DELAY_5TIME = 5000;

    private static List<String> bisaiList;
    private static List<String> bisai1List;

    private static long lastClickTime = 0;
    private static long lastClick5Time = 0;

    public static String matchIds = null;

    private static final Gson gson = new GsonBuilder()
            .disableHtmlEscaping()
            .create();

    /**
     * Shared by doubleClickExit and doubleWsClickExit, so a press counted by one also counts for
     * the other.
     */
    private static long mExitTime=0;

    /**
     * Returns true only when called again within 2000 ms of the last call that returned false.
     * Only a false result updates mExitTime. For example, calls at 0, 1500 and 2500 ms return
     * false, true and false, because 2500 is more than 2000 after 0.
     */
    public static boolean doubleClickExit() {
        if (System.currentTimeMillis() - mExitTime> 2000) {
            mExitTime = System.currentTimeMillis();
            return false;
		} else {
            return true;
        }
    }

    /**
     * Concatenates ANDROID_ID and Build.SERIAL and hashes the result to 32 lowercase hex
     * characters. A null part is joined as the text "null". If MD5 is unavailable, the raw
     * concatenation is returned unhashed.
     */
    public static String getUniqueId(Context context) {
        String androidId =  android.provider.Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String serial = android.os.Build.SERIAL;
        String uniqueId = androidId + serial;
        try {
            return toMD5(uniqueId);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return uniqueId;
        }
    }

    public static String getDeviceName(Context context) {
        return  Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
    }

    /**
     * getBytes uses the platform default charset, so non-ASCII input can hash differently on
     * devices with different defaults; the output is always 32 hex digits.
     */
    private static String toMD5(String text) throws NoSuchAlgorithmException {
        //获取摘要器 MessageDigest
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        //通过摘要器对字符串的二进制字节数组进行hash计算
        byte[] digest = messageDigest.digest(text.getBytes());
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            //循环每个字符 将计算结果转化为正整数;
            int digestInt = b & 0xff;
            //将10进制转化为较短的16进制
            String hexString = Integer.toHexString(digestInt);
            //转化结果如果是个位数会省略0,因此判断并补0
            if (hexString.length() < 2) {
                sb.append(0);
            }
            //将循环结果添加到缓冲区
            sb.append(hexString);
        }
        //返回整个结果
        return sb.toString();
    }

    /**
     * Same two-second rule as doubleClickExit, on the same timestamp.
     */
    public static boolean doubleWsClickExit() {
        if (System.currentTimeMillis() - mExitTime > 2000) {
            mExitTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true when the click should be handled: at least 1000 ms since the last accepted
     * click, or the clock moved backwards (negative gap). Only accepted clicks update
     * lastClickTime, so fast repeated taps do not push the window further out. For example, taps
     * at 0, 400 and 1000 ms give true, false, true.
     */
    public static boolean isMultiClickClick() {
        boolean flag = false;
        try {
            long currentClickTime = System.currentTimeMillis();
            long timeD = currentClickTime - lastClickTime;
            if (timeD >= MIN_CLICK_DELAY_TIME || timeD < 0) {
                flag = true;
                lastClickTime = currentClickTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * Same rule as isMultiClickClick with a 5000 ms gap and its own timestamp.
     */
    public static boolean isMultiClick5Time() {
        boolean flag = false;
        try {
            long currentClickTime = System.currentTimeMillis();
            long timeD = currentClickTime - lastClick5Time;
            if (timeD >= MIN_CLICK_DELAY_5TIME || timeD < 0) {
                flag = true;
                lastClick5Time = currentClickTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * Looks up the platform dimension resource named status_bar_height and returns 0 when it is
     * not found.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobile(String mobiles) {
        // Accepts exactly 11 digits starting with 1 whose second digit is 3 to 9, such as
        // "13812345678". A null argument throws from matcher.
        String telRegex = "^[1][3456789][0-9]{9}$";
        return Pattern.compile(telRegex).matcher(mobiles).matches();
    }


    public static String regMobile(String mobiles) {
        String regMobile = "";
        if (!TextUtils.isEmpty(mobiles)) {
            // Keeps the first three and last four digits of each run of 11 digits: "13812345678"
            // becomes "138****5678".
            regMobile = mobiles.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return regMobile;
    }

    public static String regIdCard(String cardId) {
        String regCardId = "";
        if (!TextUtils.isEmpty(cardId)) {
            // The greedy ".*" means everything between the first six digits and the last four
            // digits becomes exactly eight stars, whatever its length: "110101199001011234"
            // becomes "110101********1234".
            regCardId = cardId.replaceAll("(\\d{6}).*(\\d{4})", "$1********$2");
        }
        return regCardId;
    }


    /**
     * Only a JSON object counts as valid; an array such as "[1]" returns false.
     */
    public final static boolean isJSONValid(String jsonInString ) {
        try {
            //如果对象可以实例化，那么返回正确的json对象数据否则在捕获异常处理中返回，异常
            new JSONObject(jsonInString);
            return true;
        } catch (JSONException ex) {
            return false;
        }
    }



    /**
     * 获取App版本名称，例如：1.0.1
     * @return App版本名称
     */
    public static synchronized String getVersionName(Context context) {
        // Returns null if the package lookup fails.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取App包名
     * @return App包名
     */
    public static synchronized String getPackageName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }




    /**
     * 生成交易号：类型前缀加当前时间戳
     * @return 交易号
     */
    private static String buildTransaction(final String type) {
        // A null type gives just the millisecond timestamp, and any other type is prefixed to it.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * 将Bitmap换成byte[]
     * @param bmp    Bitmap
     * @param needRecycle    是否回收Bitmap占用的空间
     * @return    PNG格式的字节数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens after compression, so the caller must not draw the bitmap again
            // when needRecycle is true.
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
             e.printStackTrace();
        }
        return result;
    }

    /**
     * Counts characters equal to '1': "10110" gives 3. Each character is parsed as a number, so
     * any non-digit throws NumberFormatException, and null or empty gives 0.
     */
    public static int getHitRateNum(String hitRate) {
        int num = 0;
        if (TextUtils.isEmpty(hitRate)) {
            num = 0;
        } else {
            for (int i = 0; i < hitRate.length(); i++) {
                if (Integer.parseInt(String.valueOf(hitRate.charAt(i))) == 1) {
                    num++;
                }
            }
        }
        return num;
    }


    /**
     * Returns the text reversed ("abc" gives "cba"), or "-" for null or empty input.
     */
    public static StringBuffer buffer(String hitRate) {
        StringBuffer sb;
        if (TextUtils.isEmpty(hitRate)) {
            sb = new StringBuffer("-");
        } else {
            sb = new StringBuffer(hitRate);
        }
        return sb.reverse();
    }


    /**
     * Pads the toolbar's top by the status bar height so its content sits below the bar.
     */
    public static void setToolBar(Toolbar toolBar, Context context) {
        toolBar.setPadding(0, AppUtil.getStatusBarHeight(context), 0, 0);
    }

    /**
     * Resolves the string resource named "detail_type_" followed by the number, for example
     * detail_type_3 for 3. If no such resource exists, the identifier is 0 and getString throws.
     */
    public static String getWDState(int name, Context context) {
        return context.getResources().getString(context.getResources().getIdentifier("detail_type_" + name, "string", AppUtil.getPackageName(context)));
    }

    /**
     * startIndex is the number of leading characters kept and endIndex the number of trailing
     * characters kept; the rest become stars. For example, "13812345678" with 3 and 4 gives 11 − 3
     * − 4 = 4 stars, "138****5678". If either count is out of range, or together they cover the
     * whole string, the input comes back unchanged.
     */
    public static String getStarString(final String password, int startIndex, int endIndex) {
        String starStr = "";

        String newStr = password;

        if (startIndex >= password.length() || startIndex < 0){
            return newStr;
        }
        if (endIndex >= password.length() || endIndex < 0){
            return newStr;
        }
        if (startIndex + endIndex >= password.length()){
            return newStr;
        }

        for (int i = 0; i < password.length() - startIndex - endIndex; i++) {
            starStr = starStr + "*";
        }

        newStr = password.substring(0, startIndex) + starStr + password.substring(password.length() -endIndex);

        return newStr;
    }


    public static List<String> getBisaiList() {
        return bisaiList;
    }

    public static List<String> getBisai1List() {
        return bisai1List;
    }

    /**
     * "1,2,3" gives [1, 2, 3]. A trailing comma is dropped by split, but an empty or spaced piece
     * such as "1,,2" throws NumberFormatException.
     */
    private static List<Integer> filterIntegers(String removeIds) {
        List<Integer> integerList = new ArrayList<>();

        if (!TextUtils.isEmpty(removeIds)) {
            String[] split = removeIds.split(",");
            for (String id : split) {
                int asInt = Integer.parseInt(id);
                integerList.add(asInt);
            }
        }
        return integerList;
    }

    /**
     * Blocks input containing code points U+1F000 to U+1F7FF or U+2600 to U+27FF.
     */
    public static void etInputSpaEmoji(EditText et) {
        String regex = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        int flag = Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE;
        Pattern p = Pattern.compile(regex, flag);

        // Returning "" drops the whole inserted chunk, including ordinary text pasted along with a
        // matching character; returning null keeps the input as typed.
        InputFilter spaEmojiInputFilter = (source, start, end, dest, dstart, dend) -> {
            String s = source.toString();
            Matcher m = p.matcher(s);
            if(m.find()) {
                return "";
            }
            return null;
        };

        // setFilters replaces any filters already on the EditText, such as a maximum length.
        et.setFilters(new InputFilter[]{spaEmojiInputFilter});
    }

    public static int getScreenWidth(Context context, boolean dip) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);

        // Uses the shorter side, so the result is the portrait width even in landscape.
        int width = screenSize.x > screenSize.y ? screenSize.y : screenSize.x;

        if (!dip) {
            return width;
        }

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Converts pixels to dp with truncation: 1080 px at density 2.75 gives 392.
        return  (int) (width / dm.density);
    }

    /**
     * Returns the GT_CHANNEL meta-data value as text, null when context is null, or null when
     * isAppDownload is false and the channel is exactly "app".
     */
    public static String getChannelName(Context context, boolean isAppDownload) {
        if (context == null) {
            return null;
        } else {
            String channelName = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    //从androidManifest文件里meta-date节点获取渠道名称
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        if (applicationInfo.metaData != null) {
                            // Concatenating with "" turns a missing key into the text "null", not
                            // a null reference.
                            channelName = applicationInfo.metaData.get("GT_CHANNEL") + "";
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (isAppDownload || TextUtils.isEmpty(channelName) || !channelName.equals("app"))
                return channelName;
            else
                return null;
        }
    }

    /**
     * 获取渠道id
     */
    public static long getChannelId(Context context) {
        String flavor = getChannelName(context, false);
        // The source number stays 1 for a missing channel, for "app" (getChannelName returns null
        // for it here) and for any name not listed; for example, "huawei" maps to 6.
        long source = 1;
        if (!TextUtils.isEmpty(flavor)) {
            switch (flavor) {

                case "txyyb":
                    source = 3;
                    break;
                case "yyh":
                    source = 4;
                    break;
                case "qihu":
                    source = 5;
                    break;
                case "huawei":
                    source = 6;
                    break;
                case "wandoujia":
                    source = 7;
                    break;
                case "sougou":
                    source = 8;
                    break;
                case "xiaomi":
                    source = 9;
                    break;
                case "oppo":
                    source = 10;
                    break;
                case "vivo":
                    source = 13;
                    break;
                case "meizu":
                    source = 12;
                    break;
                case "baidu":
                    source = 15;
                    break;
                case "anxing":
                    source = 11;
                    break;
                case "lianxiang":
                    source = 14;
                    break;
                default:
                    break;
            }
        }
        return source;
    }

    /* 将viewpager中对应的fragment移除 */
    public static void clear(ViewPager mViewpager,FragmentManager mFragmentManager){
        //确保viewpager存在
        if(mViewpager!=null&&mViewpager.getAdapter()!=null) {
            // getDeclaredField searches only the runtime class of the manager passed in. Any
            // missing field or type mismatch is printed and ignored, leaving the lists untouched.
            Class<?> admin = mFragmentManager.getClass();

        /*
         * ( 1)通过反射取出mAdded、mActive两个对象;
         * ( 2)mAdded的类型是:ArrayList
         * ( 3)mActive的类型是:SparseArray
         * ( 4)分别强制转换成各自的类型。
         * ( 5)调用列表的clear()方法。
         *
         * */
            try {
                Field fmAdded = admin.getDeclaredField("mAdded");
                fmAdded.setAccessible(true);
                ((ArrayList<?>) fmAdded.get(mFragmentManager)).clear();
                Field fmActive = admin.getDeclaredField("mActive");
                fmActive.setAccessible(true);
                ((SparseArray<?>) fmActive.get(mFragmentManager)).clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reads the stream on the calling thread and returns null if the read fails or the data cannot
     * be decoded.
     */
    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(new URL(imageUrl).openStream(), null);
        } catch (IOException e) {
            Log.d("skythinking", e.getMessage());
        }
        if (drawable == null) {
            Log.d("skythinking", "null drawable");
        } else {
            Log.d("skythinking", "not null drawable");
        }
        return drawable;
    }




    public interface shareInviteImgListener {
        void clickShare();
    }



    /**
     * Animates to an absolute angle (180 or 0 degrees over 300 ms), so repeated calls with the
     * same flag leave the image where it is.
     */
    public static void isExpand(ImageView img, boolean isExpand) {
        if (isExpand) {
            ObjectAnimator.ofFloat(img, View.ROTATION, 180).setDuration(300).start();
        } else {
            ObjectAnimator.ofFloat(img, View.ROTATION, 0).setDuration(300).start();
        }
    }

}
