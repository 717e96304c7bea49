// Stand-in for Adobe Experience Platform Analytics extension (not served): registering it does nothing.
package com.adobe.marketing.mobile;

public class Analytics {
    public static void registerExtension() throws InvalidInitException {
    }
}
