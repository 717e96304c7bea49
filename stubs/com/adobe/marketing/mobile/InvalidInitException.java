// Stand-in for Adobe Experience Platform InvalidInitException (not served): thrown when an extension cannot register.
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {
}
