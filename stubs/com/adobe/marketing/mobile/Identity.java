// Stand-in for Adobe Experience Platform Identity extension (not served): registering it does nothing.
package com.adobe.marketing.mobile;

public class Identity {
    public static void registerExtension() throws InvalidInitException {
    }
}
