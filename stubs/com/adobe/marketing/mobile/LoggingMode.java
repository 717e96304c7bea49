// Stand-in for Adobe Experience Platform LoggingMode (not served): the SDK log levels.
package com.adobe.marketing.mobile;

public enum LoggingMode { ERROR, WARNING, DEBUG, VERBOSE }
