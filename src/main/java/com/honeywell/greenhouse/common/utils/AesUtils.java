/*
 * AES encryption in ECB mode with PKCS5 padding, turning UTF-8 strings into Base64 text without
 * line breaks, and the reverse. The one-argument encrypt gets its key by Base64-decoding the
 * string from JniHelper.getAesKey, passing whether BaseConfig.APP_TYPE is 1.
 */
package com.honeywell.greenhouse.common.utils;

import android.util.Base64;

import com.honeywell.greenhouse.common.constant.BaseConfig;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密, 结果Base64编码
 */
public final class AesUtils {

    public static String encrypt(String data) {
        return encrypt(data, Base64.decode(JniHelper.getAesKey(AppContext.getContext(), BaseConfig.APP_TYPE == 1), Base64.NO_WRAP));
    }

    public static String encrypt(String data, byte[] key) {
        return Base64.encodeToString(doFinal(Cipher.ENCRYPT_MODE, key, data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String data, byte[] key) {
        return new String(doFinal(Cipher.DECRYPT_MODE, key, Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static byte[] doFinal(int mode, byte[] key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            // Any cipher failure, such as a key of invalid length or bad padding on decrypt, is
            // rethrown unchecked as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
