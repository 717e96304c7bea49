/*
 * Factories for Disposable instances: one wrapping a Runnable, a shared empty one, and one
 * returned already disposed.
 */
package disposables;

import common.Functions;
import common.ObjectHelper;
import internal.EmptyDisposable;

public final class Disposables {
    public static Disposable fromRunnable(Runnable runnable) {
        ObjectHelper.requireNonNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }

    public static Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable disposed() {
        // Wraps a no-op runnable and disposes it at once, so callers receive it in the disposed
        // state.
        Disposable d = fromRunnable(Functions.EMPTY_RUNNABLE);
        d.dispose();
        return d;
    }
}
