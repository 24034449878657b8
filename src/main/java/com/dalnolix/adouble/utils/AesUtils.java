package com.dalnolix.adouble.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    private static final String ALGORITHM = "AES";
    private static final String ALGORITHM_MODE_PADDING = "AES/CBC/PKCS5Padding";

    // 使用单例模式获取 KeyManager
    private static final KeyManager keyManager = KeyManager.getInstance();

    /**
     * A 13-digit millisecond timestamp is 13 plaintext bytes, which padding fills out to one
     * 16-byte block; that encodes to 24 Base64 characters ending in "==".
     */
    public static String encryptNumber(long longNumber) throws Exception {
        // 将数字转换为字符串并编码为 UTF-8 字节数组
        String numberStr = String.valueOf(longNumber);

        // 获取密钥并编码为 UTF-8 字节数组
        byte[] decodedKey = keyManager.getDecodedApiKey().getBytes(StandardCharsets.UTF_8);

        // 获取 IV（初始化向量）并编码为 UTF-8 字节数组
        byte[] iv = keyManager.getDecodedServiceKey(0).getBytes(StandardCharsets.UTF_8);

        // 创建 SecretKeySpec 和 IvParameterSpec
        SecretKeySpec key = new SecretKeySpec(decodedKey, ALGORITHM);
        // Cipher.init below throws unless the key is 16, 24 or 32 bytes and the IV is exactly 16
        // bytes, so those string lengths decide whether encryption works at all.
        IvParameterSpec ivParams = new IvParameterSpec(iv);

        // 初始化 AES 加密器
        Cipher cipher = Cipher.getInstance(ALGORITHM_MODE_PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, key, ivParams);

        // 加密数字并编码为 Base64 字符串
        byte[] encryptedBytes = cipher.doFinal(numberStr.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(encryptedBytes);
    }

    public static long decryptToNumber(String encryptedBase64) throws Exception {
        // Null, empty and any text with characters outside the Base64 alphabet are rejected with
        // IllegalArgumentException before decoding. The pattern does not check that the length is
        // a multiple of four, so decoding can still fail below.
        if(!isBase64(encryptedBase64)){
            throw new IllegalArgumentException("密文不是有效的Base64格式");
        }
        // 解码 Base64 密文
        byte[] encryptedBytes;
        try {
            encryptedBytes = Base64.getDecoder().decode(encryptedBase64);
        } catch (IllegalArgumentException e) {
            // Decoding errors are rethrown as a plain Exception carrying the decoder's message.
            throw new Exception("Base64解码失败：" + e.getMessage());
        }

        // 获取混淆的密钥并编码为 UTF-8 字节数组
        byte[] decodedKey = keyManager.getObfuscatedKey().getBytes(StandardCharsets.UTF_8);

        // 获取 IV（初始化向量）并编码为 UTF-8 字节数组
        byte[] iv = keyManager.getDecodedServiceKey(0).getBytes(StandardCharsets.UTF_8);

        // 创建 SecretKeySpec 和 IvParameterSpec
        SecretKeySpec key = new SecretKeySpec(decodedKey, ALGORITHM);
        IvParameterSpec ivParams = new IvParameterSpec(iv);

        // 初始化 AES 解密器
        Cipher cipher = Cipher.getInstance(ALGORITHM_MODE_PADDING);
        cipher.init(Cipher.DECRYPT_MODE, key, ivParams);

        // 解密数据
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
        // 用 UTF-8 解码，避免乱码
        String decryptedStr = new String(decryptedBytes, StandardCharsets.UTF_8);
        // 尝试转换为long，确保是纯数字
        try {
            // parseLong accepts a leading sign, so negative numbers round-trip as well.
            return Long.parseLong(decryptedStr);
        } catch (NumberFormatException e) {
            throw new Exception("解密结果不是纯数字：" + decryptedStr);
        }
    }

    // 辅助方法：校验是否为Base64格式
    private static boolean isBase64(String str) {
        // Requires at least one alphabet character followed by at most two '=' characters.
        if (str == null || str.isEmpty()) return false;
        // 只包含A-Z、a-z、0-9、+、/，末尾最多两个=
        return str.matches("^[A-Za-z0-9+/]+(={0,2})$");
    }

    /**
     * Round-trip demonstration: encrypts the current time in milliseconds, decrypts it and prints
     * both.
     */
    public static void main(String[] args) {
        try {
            // 示例：使用 Unix 时间戳（毫秒）
            long Timestamp = System.currentTimeMillis();
            String encrypted = AesUtils.encryptNumber(Timestamp);
            System.out.println("加密后（Base64）：" + encrypted);

            long decryptedTimestamp = AesUtils.decryptToNumber(encrypted);
            System.out.println("解密后数字：" + decryptedTimestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
