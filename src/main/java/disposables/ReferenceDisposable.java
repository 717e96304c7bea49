/*
 * Wraps a required non-null value in an AtomicReference, where a null reference means the value
 * has been disposed.
 */
package disposables;

import common.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
    protected abstract void release(T value);

    ReferenceDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    @Override
    public final void dispose() {
        T previous;
        // The plain get skips the write when already disposed. getAndSet lets only one racing
        // caller receive the old value and release it.
        if (get() == null || (previous = getAndSet(null)) == null) {
            return;
        }
        release(previous);
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
