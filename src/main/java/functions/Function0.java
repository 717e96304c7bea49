/*
 * A function type with no parameters whose invoke returns an R.
 */
package functions;

import app.util.Function;

public interface Function0<R> extends Function<R> {
    R invoke();
}
