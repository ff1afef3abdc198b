/*
 * Returns the device model string from the platform build info.
 */
package com.meizu.measure.util;

import android.os.Build;

public class DeviceInfo {
    public static String getModel() {
        return Build.MODEL;
    }

}
