/*
 * Holds the default style attribute of the player seek bar.
 */
package app.player;

/**
 * Attribute resource ids.
 */
public final class AttrIds {
  public static final int defaultStyle = R.attr.playerSeekBarStyle;

  private AttrIds() {}
}
