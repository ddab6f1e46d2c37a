/*
 * Joins maker, model and release into one string, then replaces each character outside printable
 * ASCII (0x20 to 0x7e) with '?'.
 */
package com.cyrovo.zhuangzhu;

import android.os.Build;

/**
 * The device header's value: maker, model and Android version, in ASCII only, as header values
 * must be.
 */
public class DeviceInfo {

    public static String getDevice() {
        String device = Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
        return device.replaceAll("[^\\x20-\\x7e]", "?");
    }
}
