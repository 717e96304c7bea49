/*
 * Lists the two screen orientations, landscape and portrait.
 */
package nl.elletec.rng.video;

public enum Orientation {
    LANDSCAPE,
    PORTRAIT
}
