/*
 * Contract for a releasable resource: dispose releases it and isDisposed reports its state.
 */
package disposables;

public interface Disposable {

    void dispose();

    boolean isDisposed();
}
