/*
 * Maps each bundled sound clip to an icon resource and to a localized display name, all by
 * position. getResourceId looks a full file name up in the list built by getFileName and returns
 * the icon at the same index, so both lists must be kept in the same order and length.
 * getInternationalName takes the name without its extension and picks the entry at a fixed index
 * of the sound_name string array, which has to follow that same order. getItemName returns that
 * string array as a list for display.
 */
package com.dalnolix.adouble.utils;

import android.content.Context;

import com.dalnolix.adouble.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SoundUtils {

    /**
     * Returns the icon for a full file name, extension included. The match is exact and
     * case-sensitive, and both lists are rebuilt on every call.
     */
    public static Integer getResourceId(String name) {
        // Icons are listed by position: index i here belongs to the file at index i of
        // getFileName.
        List<Integer> getResourceId = new ArrayList<>();
        getResourceId.add(R.mipmap.qin_icon);
        getResourceId.add(R.mipmap.bi);
        getResourceId.add(R.mipmap.strike_icon);
        getResourceId.add(R.mipmap.spring_icon);
        getResourceId.add(R.mipmap.guzhangqihong);
        getResourceId.add(R.mipmap.haha);
        getResourceId.add(R.mipmap.haha2);
        getResourceId.add(R.mipmap.cheer_icon);
        getResourceId.add(R.mipmap.chuckle_icon);
        getResourceId.add(R.mipmap.jianxiao);
        getResourceId.add(R.mipmap.what_now_icon);
        getResourceId.add(R.mipmap.pa);
        getResourceId.add(R.mipmap.qin_icon);
        getResourceId.add(R.mipmap.celebrate_icon);
        getResourceId.add(R.mipmap.xiao_icon);
        getResourceId.add(R.mipmap.xiao_2_icon);
        getResourceId.add(R.mipmap.suai_icon);
        getResourceId.add(R.mipmap.touxi_icon);
        getResourceId.add(R.mipmap.touxi_icon);
        getResourceId.add(R.mipmap.wodimaya);
        getResourceId.add(R.mipmap.wuya_icon);
        getResourceId.add(R.mipmap.dajia_icon);
        getResourceId.add(R.mipmap.celebrate_icon);

        List<String> fileName = getFileName();


        // Linear search where the first equal name wins. For "啪.mp3", found at index 11, this
        // returns R.mipmap.pa.
        for (int i = 0; i < fileName.size(); i++) {
            if (fileName.get(i).equals(name)) {
                return getResourceId.get(i);
            }
        }
        // Returned when no file name matches. Resource IDs are never 0, so callers can test for
        // it.
        return 0;
    }

    /**
     * The order of this list fixes the index that getResourceId and the sound_name array rely on.
     * Entries are appended, or moved, only together with them.
     */
    public static List<String> getFileName() {
        List<String> mList = new ArrayList<>();
        mList.add("mua.mp3");
        mList.add("哔.mp3");
        mList.add("打击.mp3");
        mList.add("弹簧.mp3");
        mList.add("鼓掌起哄.mp3");
        mList.add("哈哈.mp3");
        mList.add("哈哈2.mp3");
        mList.add("欢呼.mp3");
        mList.add("鸡咯咯.mp3");
        mList.add("奸笑.mp3");
        mList.add("你干嘛哎哟.mp3");
        mList.add("啪.mp3");
        mList.add("亲.mp3");
        mList.add("庆祝.mp3");
        // This is the only entry with a .wav extension, so a name built by adding ".mp3" will not
        // match it.
        mList.add("群笑1.wav");
        mList.add("群笑2.mp3");
        mList.add("摔玻璃.mp3");
        mList.add("偷袭.mp3");
        mList.add("我大意了.mp3");
        mList.add("我滴妈.mp3");
        mList.add("乌鸦.mp3");
        mList.add("长时间打架.mp3");
        mList.add("鼓过场.mp3");
        return mList;
    }

    /**
     * Expects the name without its extension, for example the stem of an entry from getFileName.
     * An unknown name comes back unchanged. Each case reads a fixed index up to 22, so sound_name
     * needs at least 23 entries in every locale, or a matching case throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getInternationalName(String name, Context context) {
        String internationalName = name;
        // Loaded from resources before the switch, so the current locale decides which translation
        // is returned.
        String[] stringArray = context.getResources().getStringArray(R.array.sound_name);
        switch (name) {
            case "mua":
                internationalName = stringArray[0];
                break;
            case "哔":
                internationalName = stringArray[1];
                break;
            case "打击":
                internationalName = stringArray[2];
                break;
            case "弹簧":
                internationalName = stringArray[3];
                break;
            case "鼓掌起哄":
                internationalName = stringArray[4];
                break;
            case "哈哈":
                internationalName = stringArray[5];
                break;
            case "哈哈2":
                internationalName = stringArray[6];
                break;
            case "欢呼":
                internationalName = stringArray[7];
                break;
            case "鸡咯咯":
                internationalName = stringArray[8];
                break;
            case "奸笑":
                internationalName = stringArray[9];
                break;
            case "你干嘛哎哟":
                internationalName = stringArray[10];
                break;
            case "啪":
                internationalName = stringArray[11];
                break;
            case "亲":
                internationalName = stringArray[12];
                break;
            case "庆祝":
                internationalName = stringArray[13];
                break;
            case "群笑1":
                internationalName = stringArray[14];
                break;
            case "群笑2":
                internationalName = stringArray[15];
                break;
            case "摔玻璃":
                internationalName = stringArray[16];
                break;
            case "偷袭":
                internationalName = stringArray[17];
                break;
            case "我大意了":
                internationalName = stringArray[18];
                break;
            case "我滴妈":
                internationalName = stringArray[19];
                break;
            case "乌鸦":
                internationalName = stringArray[20];
                break;
            case "长时间打架":
                internationalName = stringArray[21];
                break;
            case "鼓过场":
                internationalName = stringArray[22];
                break;
        }
        return internationalName;
    }

    public static List<String> getItemName(Context context) {
        String[] stringArray = context.getResources().getStringArray(R.array.sound_name);
        // An empty array gives null rather than an empty list, so callers must check for null.
        if (stringArray.length == 0) return null;
        // Copied into an ArrayList so that callers get a resizable list and not the fixed-size
        // view from Arrays.asList.
        return new ArrayList<>(Arrays.asList(stringArray));
    }

}
