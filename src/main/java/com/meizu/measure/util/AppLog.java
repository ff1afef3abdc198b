/*
 * Forwards debug and error messages to Android's Log, skipping null messages and any level whose
 * threshold is below logLevel; logLevel 4 hides debug (3) but keeps error (6).
 */
package com.meizu.measure.util;

import android.util.Log;

public class AppLog {
    private static int debugThreshold = Log.DEBUG;

    private static int errorThreshold = Log.ERROR;

    public static int logLevel = 0;

    public static void debug(String tag, String msg) {
        if (msg == null)
            return;
        if (logLevel <= debugThreshold)
          Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (msg == null)
            return;
        if (logLevel <= errorThreshold)
            Log.e(tag, msg);
    }
}
