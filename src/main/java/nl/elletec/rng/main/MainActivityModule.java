/*
 * Empty final class with no members; it declares nothing of its own.
 */
package nl.elletec.rng.main;

public final class MainActivityModule {
}
