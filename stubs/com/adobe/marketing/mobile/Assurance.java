// Stand-in for Adobe Experience Platform Assurance extension (not served): registering it does nothing.
package com.adobe.marketing.mobile;

public class Assurance {
    public static void registerExtension() throws InvalidInitException {
    }
}
