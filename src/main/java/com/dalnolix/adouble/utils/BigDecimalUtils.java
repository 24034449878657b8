package com.dalnolix.adouble.utils;

import java.math.BigDecimal;

/**
 * Arguments are decimal strings. Text BigDecimal cannot parse throws NumberFormatException.
 */
public class BigDecimalUtils {

    /**
     * 提供精确的乘法运
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @param scale 保留小数位数
     * @return 积
     */
    public static String mul(int v1, int v2, int scale) {
        return mul("" + v1, "" + v2, scale);
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1
     *            被加数
     * @param v2
     *            加数
     * @param scale
     *            保留几位小数
     * @return 两个参数的和
     */
    public static String add(String v1, String v2, int scale) {
        // Every method here clamps a negative scale to 0.
        if (scale < 0) {
            scale = 0;
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // HALF_UP rounds halves away from zero; for example, "1.005" plus "0" at scale 2 gives
        // "1.01".
        return b1.add(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1
     *            被减数
     * @param v2
     *            减数
     * @param scale
     *            保留几位小数
     * @return 两个参数的差
     */
    public static String sub(String v1, String v2, int scale) {
        if (scale < 0) {
            scale = 0;
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的乘法运
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @param scale 保留小数位数
     * @return 积
     */
    public static String mul(String v1, String v2, int scale) {
        if (scale < 0) {
            scale = 0;
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }


    /**
     * 提供精确的除法运算方法 div。
     *
     * @param v1 被除数
     * @param v2 除数
     * @param scale 保留小数位数
     * @param isUp 是否四舍五入（否则直接舍去）
     * @return 两个参数的商
     */
    public static String div(int v1, int v2, int scale, boolean isUp) {
        return div("" + v1, "" + v2, scale, isUp);
    }


    /**
     * A zero divisor throws ArithmeticException. With isUp false, digits past the scale are cut
     * toward zero: -7 divided by 2 at scale 0 gives -3, while HALF_UP gives -4.
     */
    public static String div(String v1, String v2, int scale, boolean isUp) {
        if (scale < 0) {
            scale = 0;
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        if (isUp) {
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).toString();
        }
    }

    public static float divToFloat(int total, int hide) {
        // Truncates before converting; for example, 2 and 3 give 0.66.
        return Float.parseFloat(div(total, hide, 2, false));
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v
     *            需要四舍五入的数字
     * @param scale
     *            小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            scale = 0;
        }
        // Going through Double.toString keeps the shortest decimal form. Without it, 1.005 would
        // round to 1.0 at scale 2 instead of 1.01.
        BigDecimal b = new BigDecimal(Double.toString(v));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String round(String v, int scale) {
        if (scale < 0) {
            scale = 0;
        }
        BigDecimal b = new BigDecimal(v);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的小数位余数处理。
     *
     * @param v1
     *            被除数
     * @param v2
     *            除数
     * @param scale
     *            小数点后保留几位
     * @return 余数后的结果
     */
    public static String remainder(String v1, String v2, int scale) {
        if (scale < 0) {
            scale = 0;
        }
        BigDecimal v1BigDecimal = new BigDecimal(v1);
        BigDecimal v2BigDecimal = new BigDecimal(v2);
        // The sign follows the dividend; for example, "-7" and "3" give "-1".
        return v1BigDecimal.remainder(v2BigDecimal).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static boolean compare(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // True only when strictly greater. compareTo ignores scale, so "2.0" against "2" is false.
        return b1.compareTo(b2) > 0;
    }
}
