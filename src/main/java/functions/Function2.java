/*
 * A two-parameter function type whose invoke takes a P1 and a P2 and returns an R.
 */
package functions;

import app.util.Function;

public interface Function2<P1, P2, R> extends Function<R> {
    R invoke(P1 p1, P2 p2);
}
