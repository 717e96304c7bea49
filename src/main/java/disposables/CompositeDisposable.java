/*
 * Groups disposables so they can be disposed together, guarding its set with synchronized blocks.
 * The volatile disposed flag is read before the lock and again inside it, so calls on an
 * already-disposed container return without locking. clear and dispose detach the current set
 * under the lock and dispose its members only after leaving it. After dispose the container stays
 * closed, and add disposes anything offered to it.
 */
package disposables;

import common.ObjectHelper;
import exceptions.CompositeException;
import exceptions.Plugins;
import helpers.DisposableSet;
import helpers.ExceptionHelper;
import internal.DisposableContainer;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created on the first add and set back to null by clear and dispose, so null means there is
     * nothing to dispose.
     */
    DisposableSet<Disposable> resources;
    volatile boolean disposed;

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    DisposableSet<Disposable> disposableSet = this.resources;
                    if (disposableSet == null) {
                        disposableSet = new DisposableSet<>();
                        this.resources = disposableSet;
                    }
                    disposableSet.add(disposable);
                    return true;
                }
            }
        }
        // Reached when the container is already disposed. The offered disposable is disposed at
        // once, and false reports that it was not added.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // Unlike delete, remove also disposes the item, but only if it was actually present.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            DisposableSet<Disposable> disposableSet = this.resources;
            if (disposableSet != null && disposableSet.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Disposes the current members but, unlike dispose, leaves the container open for later adds.
     */
    public void clear() {
        if (this.disposed) {
            return;
        }
        DisposableSet<Disposable> disposableSet;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            disposableSet = this.resources;
            this.resources = null;
        }
        disposeAll(disposableSet);
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        DisposableSet<Disposable> disposableSet;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            disposableSet = this.resources;
            this.resources = null;
        }
        disposeAll(disposableSet);
    }

    void disposeAll(DisposableSet<Disposable> disposableSet) {
        if (disposableSet == null) {
            return;
        }
        List list = null;
        // Iterates a snapshot array and skips any entry that is not a Disposable.
        for (Object obj : disposableSet.toArray()) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    // Each failure is reported to Plugins.onError and also collected, so one
                    // failing item does not stop the rest from being disposed.
                    Plugins.onError(th);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(th);
                }
            }
        }
        if (list != null) {
            // A single failure is rethrown through ExceptionHelper.wrap; two or more are combined
            // into one CompositeException.
            if (list.size() == 1) {
                throw ExceptionHelper.wrap((Throwable) list.get(0));
            }
            throw new CompositeException(list);
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
