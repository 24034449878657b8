package com.dalnolix.adouble.utils;

/**
 * Authorization 头的 AES 密钥和 IV。它们不在代码里：由运行时的设置给出（系统属性 double.api.key、
 * double.api.iv，服务器端读同样的设置），这里原样返回，不做任何解码。
 */
public class KeyManager {

    private static final KeyManager INSTANCE = new KeyManager();

    private KeyManager() {
    }

    public static KeyManager getInstance() {
        return INSTANCE;
    }

    /** 加密用的密钥（16/24/32 字节）。 */
    public String getDecodedApiKey() {
        return setting("double.api.key");
    }

    /** 解密用的密钥，与加密用的是同一个。 */
    public String getObfuscatedKey() {
        return setting("double.api.key");
    }

    /** 第 index 个服务密钥：0 是 AES 的 IV（16 字节）。 */
    public String getDecodedServiceKey(int index) {
        return setting(index == 0 ? "double.api.iv" : "double.api.iv." + index);
    }

    private static String setting(String name) {
        String value = System.getProperty(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalStateException("系统属性 " + name + " 未设置");
        }
        return value;
    }
}
