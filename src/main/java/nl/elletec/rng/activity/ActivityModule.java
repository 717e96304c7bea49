/*
 * Declares an empty final class that holds no members and does nothing.
 */
package nl.elletec.rng.activity;

public final class ActivityModule {
}
