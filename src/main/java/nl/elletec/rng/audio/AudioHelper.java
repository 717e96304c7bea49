/*
 * Empty final class with no fields, methods or state.
 */
package nl.elletec.rng.audio;

public final class AudioHelper {
}
