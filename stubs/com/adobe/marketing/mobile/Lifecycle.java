// Stand-in for Adobe Experience Platform Lifecycle extension (not served): registering it does nothing.
package com.adobe.marketing.mobile;

public class Lifecycle {
    public static void registerExtension() throws InvalidInitException {
    }
}
