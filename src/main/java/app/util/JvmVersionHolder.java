/*
 * Package-private singleton whose current() builds a new KotlinVersion on every call rather than
 * caching one.
 */
package app.util;

final class JvmVersionHolder {
    public static final JvmVersionHolder INSTANCE = new JvmVersionHolder();

    private JvmVersionHolder() {
    }

    // Fixed version value 1.8.21.
    public static final KotlinVersion current() {
        return new KotlinVersion(1, 8, 21);
    }
}
