/*
 * Declares nine parameter types and a result R, but no invoke method.
 */
package functions;

import app.util.Function;

public interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends Function<R> {

}
