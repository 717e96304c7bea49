/*
 * Declares an empty final class with no members or behavior.
 */
package nl.elletec.rng.follow.ui;

public final class FollowUiPlaceholder {
}
