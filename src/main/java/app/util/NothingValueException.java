/*
 * Unchecked exception that has only the default constructor, so it carries no message.
 */
package app.util;

public class NothingValueException extends RuntimeException {
}
