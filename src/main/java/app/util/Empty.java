/*
 * Stateless singleton with a private constructor, so INSTANCE is the only instance.
 */
package app.util;

public final class Empty {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
    }
}
