/*
 * Checks that AesUtils turns a long into text and back unchanged, for the current time and for a
 * negative value, and that decrypting text that is not Base64 throws IllegalArgumentException.
 */
package com.dalnolix.adouble.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The Authorization header's cipher under KeyManager's key (system properties double.api.key / double.api.iv). */
public class AesUtilsTest {

    @Test
    public void decryptInvertsEncrypt() throws Exception {
        long now = System.currentTimeMillis();
        assertEquals(now, AesUtils.decryptToNumber(AesUtils.encryptNumber(now)));
        // The negative value checks that the sign survives the round trip, not only a large
        // positive time.
        assertEquals(-42L, AesUtils.decryptToNumber(AesUtils.encryptNumber(-42L)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsTextThatIsNotBase64() throws Exception {
        AesUtils.decryptToNumber("not base64!");
    }
}
