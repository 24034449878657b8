/*
 * Turns strings into Base64 AES ciphertext and back, using one built-in key in two modes: ECB, and
 * CBC with a built-in IV. Each method rejects empty input with null, builds a new Cipher on every
 * call, and wraps any crypto or encoding failure in a RuntimeException, so no cipher state is
 * shared between calls. Text from one mode can only be read back by the matching decrypt method.
 */
package com.dalnolix.adouble.utils;

import android.util.Base64;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    private static final String AES_ALGORITHM = "AES";
    private static final String CIPHER_PADDING = "AES/ECB/PKCS7Padding";
    private static final String CIPHER_CBC_PADDING = "AES/CBC/PKCS7Padding";
    private static final String ENCODING = "UTF-8";

    /**
     * The UTF-8 bytes of this string are the key for all four methods; they must count 16, 24 or
     * 32 bytes, or cipher.init throws and the caller gets a RuntimeException.
     */
    private static final String aesKey = "YOUR_AES_KEY_16B";
    /**
     * Used as the CBC IV, so its UTF-8 bytes must count exactly 16, the AES block size; the same
     * IV is used on every call.
     */
    private static final String IV_SEED = "YOUR_AES_IV_16B_";

    /**
     * AES加密
     * @param content 待加密的内容
     * @return AES加密后的内容
     */
    public static String encrypt(String content) {
        // Null and empty text are both answered with null rather than an exception, so callers
        // must null-check the result.
        if (StringUtils.isEmpty(content)) {
            LogUtils.e("AES encrypt: the content is null!");
            return null;
        }
        // The key is a non-empty constant, so the null return below is reached only if the key is
        // changed to empty.
        if (!StringUtils.isEmpty(aesKey)) {
            try {
                final SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey.getBytes(ENCODING), AES_ALGORITHM);
                final Cipher cipher = Cipher.getInstance(CIPHER_PADDING);
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
                // PKCS7 always adds 1 to 16 bytes: a 5-byte input becomes one 16-byte block, which
                // is 24 Base64 chars; a 16-byte input becomes 32 bytes, which is 44 chars.
                final byte[] encorder = cipher.doFinal(content.getBytes(ENCODING));
                // NO_WRAP keeps the result on one line with no trailing newline; decrypt decodes
                // with the same flag.
                return Base64.encodeToString(encorder, Base64.NO_WRAP);
            } catch (Exception e) {
                LogUtils.e("AES encrypt exception:" + e.getMessage());
                throw new RuntimeException(e);
            }
        }
        LogUtils.e("AES encrypt: the aesKey is null or error!");
        return null;
    }

    /**
     * AES解密
     * @param content 待解密的内容
     * @return AES解密后的内容
     */
    public static String decrypt(String content) {
        if (StringUtils.isEmpty(content)) {
            LogUtils.e("AES decrypt: the content is null!");
            return null;
        }
        if (!StringUtils.isEmpty(aesKey)) {
            try {
                final SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey.getBytes(ENCODING), AES_ALGORITHM);
                final Cipher cipher = Cipher.getInstance(CIPHER_PADDING);
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
                // Malformed Base64 throws IllegalArgumentException, and a wrong key or CBC-made
                // text usually fails the padding check in doFinal; both reach the caller as
                // RuntimeException.
                final byte[] encryptBytes = Base64.decode(content, Base64.NO_WRAP);
                return new String(cipher.doFinal(encryptBytes), ENCODING);
            } catch (Exception e) {
                LogUtils.e("AES decrypt exception:" + e.getMessage());
                throw new RuntimeException(e);
            }
        }
        LogUtils.e("AES decrypt: the aesKey is null or error!");
        return null;
    }

    /**
     * AES同时使用CBC模式和PKCS7Padding填充截取加密
     * @param content 待加密的内容
     * @return AES_CBC加密后的内容
     */
    public static String encryptCBC(String content){
        if (StringUtils.isEmpty(content)) {
            LogUtils.e("AES_CBC encrypt: the content is null!");
            return null;
        }
        if (!StringUtils.isEmpty(aesKey)) {
            try {
                final SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey.getBytes(ENCODING), AES_ALGORITHM);
                final Cipher cipher = Cipher.getInstance(CIPHER_CBC_PADDING);
                // Decryption must use this same IV; a different IV would garble the first
                // decrypted block.
                final IvParameterSpec ivParameterSpec = new IvParameterSpec(IV_SEED.getBytes(ENCODING));
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
                final byte[] encorder = cipher.doFinal(content.getBytes(ENCODING));
                return Base64.encodeToString(encorder, Base64.NO_WRAP);
            } catch (Exception e) {
                LogUtils.e("AES_CBC encrypt exception:" + e.getMessage());
                throw new RuntimeException(e);
            }
        }
        LogUtils.e("AES_CBC encrypt: the aesKey is null or error!");
        return null;
    }

    /**
     * AES同时使用CBC模式和PKCS7Padding填充截取解密
     * @param content 待解密的内容
     * @return AES_CBC解密后的内容
     */
    public static String decryptCBC(String content){
        if (StringUtils.isEmpty(content)) {
            LogUtils.e("AES_CBC decrypt: the content is null!");
            return null;
        }
        if (!StringUtils.isEmpty(aesKey)) {
            try {
                final SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey.getBytes(ENCODING), AES_ALGORITHM);
                // Creating the IV before the Cipher, unlike encryptCBC, changes nothing, since
                // only init needs both.
                final IvParameterSpec ivParameterSpec = new IvParameterSpec(IV_SEED.getBytes(ENCODING));
                final Cipher cipher = Cipher.getInstance(CIPHER_CBC_PADDING);
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
                final byte[] encryptBytes = Base64.decode(content, Base64.NO_WRAP);
                return new String(cipher.doFinal(encryptBytes), ENCODING);
            } catch (Exception e) {
                LogUtils.e("AES_CBC decrypt exception:" + e.getMessage());
                throw new RuntimeException(e);
            }
        }
        LogUtils.e("AES_CBC decrypt: the aesKey is null or error!");
        return null;
    }
}
