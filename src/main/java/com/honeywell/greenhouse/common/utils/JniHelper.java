/*
 * Supplies the AES key as a Base64 string read from the system property greenhouse.jni_key,
 * whatever context or flag is passed.
 */
package com.honeywell.greenhouse.common.utils;

import android.content.Context;

/**
 * AES密钥. 原本来自native库(无法获得), 现取自系统属性greenhouse.jni_key (Base64)
 */
public final class JniHelper {

    public static String getAesKey(Context context, boolean isCargo) {
        String key = System.getProperty("greenhouse.jni_key");
        if (key == null) {
            // Throws at once when the property is unset, so no empty key reaches the cipher.
            throw new IllegalStateException("system property greenhouse.jni_key (Base64 AES key) is not set");
        }
        return key;
    }
}
