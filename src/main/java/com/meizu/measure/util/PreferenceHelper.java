package com.meizu.measure.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private static SharedPreferences prefs;
    /**
     * Opens the "selvalix" preferences once, using the first Context passed. A stored version of 0,
     * a missing version, or a non-int value resets config_bin to false. Any version other than 1
     * is then set to 1, so the reset runs only once.
     */
    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("selvalix", Context.MODE_PRIVATE);

        }
        int version = 0;
        try {
            version = prefs.getInt("local_version",0);
        } catch (Exception ex) {
        }
        if (version == 1) {
            return prefs;
        }
        if (version == 0) {
            // config_bin if exist version 0, reset here
            prefs.edit().putBoolean("config_bin", false).apply();
        }
        prefs.edit().putInt("local_version", 1).apply();
        return prefs;
    }

    public static boolean getBoolean(Context context, String name, boolean defValue) {
        return getPrefs(context).getBoolean(name, defValue);
    }

    public static void putBoolean(Context context, String name, boolean value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(name, value);
        editor.apply();
    }
}
