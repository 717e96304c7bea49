// Stand-in for the msgs.io push-subscription SDK (not served): log levels of the client.
package io.msgs.common.log;

public class Logger {
    public enum Level { VERBOSE, DEBUG, INFO, WARNING, ERROR }
}
