// Stand-in for Adobe Experience Platform Signal extension (not served): registering it does nothing.
package com.adobe.marketing.mobile;

public class Signal {
    public static void registerExtension() throws InvalidInitException {
    }
}
