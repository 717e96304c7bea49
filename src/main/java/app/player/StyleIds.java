/*
 * Two style resource ids, assigned as raw integers in a static initializer.
 */
package app.player;

/**
 * Style resource ids.
 */
public final class StyleIds {
  public static final int stylePrimary;
  public static final int styleSecondary;

  static {
    stylePrimary = 2132083560;
    styleSecondary = 2132083945;
  }
}
