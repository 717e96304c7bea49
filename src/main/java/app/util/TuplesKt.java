/*
 * Builds a Pair from two values, keeping them in the order first, then second.
 */
package app.util;

public final class TuplesKt {
    public static final <A, B> Pair<A, B> to(A first, B second) {
        return new Pair<>(first, second);
    }
}
