// Stand-in for Adobe Experience Platform MobileServices extension (not served): registering it does nothing.
package com.adobe.marketing.mobile;

public class MobileServices {
    public static void registerExtension() throws InvalidInitException {
    }
}
