/*
 * Declares an empty final class with no members or behaviour.
 */
package nl.elletec.rng.service;

public final class ServiceUtils {
}
