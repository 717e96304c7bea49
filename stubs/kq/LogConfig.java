// Stand-in for the msgs.io push-subscription SDK (not served), under the package name app.subscriptions uses.
package kq;

public class LogConfig {
    public enum LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR }
}
