package channels;

import io.msgs.v2.utils.Utils;

/**
 * Names used for push endpoints: the delivery channel a new endpoint registers with, and the name
 * this device gives its own endpoint (listed first in the settings).
 */
public class ChannelNames {

    public static String defaultName() {
        return "fcm";
    }

    public static String all() {
        return Utils.getDeviceName();
    }

    public static String getPreferredName() {
        return Utils.getDeviceName();
    }
}
