/*
 * Stores and reads single values in the private "config" SharedPreferences file, picking the typed
 * setter or getter from the runtime type of the value or default. Strings are AES-encrypted
 * through AesUtils on write and decrypted on read. The key comes from JniHelper, chosen by whether
 * BaseConfig.APP_TYPE is 1, and is Base64-decoded; other types are stored as they are. Every write
 * goes through ApplyHelper, which finds Editor.apply once by reflection and otherwise falls back
 * to commit.
 */
package com.honeywell.greenhouse.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.honeywell.greenhouse.common.constant.BaseConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * SharedPreferences工具类
 */
public final class PreferenceUtils {
    /**
     * 保存在手机里面的名称
     */
    private static final String PREFERENCE_NAME = "config";

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     *
     * @param key
     * @param object
     */
    public static void put(String key, Object object) {

        // The preferences and editor are fetched fresh on each call; nothing is cached in fields.
        SharedPreferences sp = AppContext.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            // The key is fetched and decoded on every String write, and the same derivation must
            // be used by get so the value can be decrypted.
            byte[] aesKeyBytes = Base64.decode(JniHelper.getAesKey(AppContext.getContext(), BaseConfig.APP_TYPE == 1), Base64.NO_WRAP);
            try {
                editor.putString(key, AesUtils.encrypt((String) object, aesKeyBytes)); // 字符串加密后保存
            } catch (Exception e) {
                // If encryption throws, the exception is only logged; nothing is written for the
                // key, so its previous value stays.
                com.orhanobut.logger.Logger.d(e);
            }
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is saved as its plain unencrypted toString. A null object fails every
            // instanceof test and reaches this call, which throws NullPointerException.
            editor.putString(key, object.toString());
        }

        ApplyHelper.apply(editor);
    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = AppContext.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);

        // The default's type decides which getter is used, so it must match the type passed to
        // put. SharedPreferences throws ClassCastException when the stored type differs.
        if (defaultObject instanceof String) {
            byte[] aesKeyBytes = Base64.decode(JniHelper.getAesKey(AppContext.getContext(), BaseConfig.APP_TYPE == 1), Base64.NO_WRAP);
            String data = sp.getString(key, (String) defaultObject);
            // The default itself was never encrypted, so it is returned as is; only a stored
            // non-empty value differing from it is decrypted.
            if (!TextUtils.isEmpty(data) && !data.equals(defaultObject))
            {
                data = AesUtils.decrypt(data, aesKeyBytes); // 解密保存的字符串
            }
            return data;
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }

        // Reached for any other default type, including a null default.
        return null;
    }

    /**
     * 清除保存的数据
     *
     * @param key
     */
    public static void remove(String key) {
        SharedPreferences sp = AppContext.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        ApplyHelper.apply(editor);
    }

    /**
     * Holder class, so the reflective lookup runs once, when apply is first called.
     */
    private static final class ApplyHelper {
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException ex) {
                com.orhanobut.logger.Logger.d(ex);
                ex.printStackTrace();
            }

            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException ex) {
                com.orhanobut.logger.Logger.d(ex);
            } catch (IllegalAccessException ex) {
                com.orhanobut.logger.Logger.d(ex);
            } catch (InvocationTargetException ex) {
                com.orhanobut.logger.Logger.d(ex);
            }

            // Reached when apply was not found or invoking it threw; commit writes synchronously.
            editor.commit();
        }
    }

}
