/*
 * Contract exposing a value through getValue and reporting whether it has been initialized.
 */
package app.util;

public interface Lazy<T> {
    T getValue();

    boolean isInitialized();
}
