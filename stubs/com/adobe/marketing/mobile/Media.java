// Stand-in for Adobe Experience Platform Media extension (not served): registering it does nothing.
package com.adobe.marketing.mobile;

public class Media {
    public static void registerExtension() throws InvalidInitException {
    }
}
