/*
 * Factory entry points that forward unchanged to LazyJvmKt; the second overload also passes a
 * thread-safety mode through.
 */
package app.util;

import functions.Function0;

public final class LazyKt extends LazyKtBase {
    public static Lazy lazy(Function0 initializer) {
        return LazyJvmKt.lazy(initializer);
    }

    public static Lazy lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyJvmKt.lazy(mode, initializer);
    }
}
