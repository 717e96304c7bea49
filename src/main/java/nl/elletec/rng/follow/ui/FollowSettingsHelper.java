/*
 * Declares an empty final class with no fields or methods.
 */
package nl.elletec.rng.follow.ui;

public final class FollowSettingsHelper {
}
