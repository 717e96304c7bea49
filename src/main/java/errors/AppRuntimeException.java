/*
 * An unchecked exception type with only the default constructor and no added state.
 */
package errors;

public class AppRuntimeException extends RuntimeException {
}
