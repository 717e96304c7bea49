/*
 * The three modes that can be passed to LazyKt.lazy(mode, initializer).
 */
package app.util;

public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
