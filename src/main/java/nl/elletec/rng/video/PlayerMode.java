/*
 * Lists the player's three display modes: EMBEDDED, PIP and FULL_SCREEN.
 */
package nl.elletec.rng.video;

public enum PlayerMode {
    EMBEDDED,
    PIP,
    FULL_SCREEN
}
