// Stand-in for the msgs.io push-subscription SDK (not served): device helpers.
package io.msgs.v2.utils;

import android.os.Build;

public class Utils {
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        return model.startsWith(manufacturer) ? model : (manufacturer + " " + model).trim();
    }
}
