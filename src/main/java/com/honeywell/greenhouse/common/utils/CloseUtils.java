/*
 * Closes a Closeable, ignoring null and any IOException thrown by close, so it can be called from
 * cleanup code without further checks.
 */
package com.honeywell.greenhouse.common.utils;

import java.io.Closeable;
import java.io.IOException;

public final class CloseUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
