/*
 * Two string resource ids, assigned as raw integers in a static initializer.
 */
package app.player;

/**
 * String resource ids.
 */
public final class StringIds {
  public static final int stringTitle;
  public static final int stringDescription;

  static {
    stringTitle = 2132017496;
    stringDescription = 2132017809;
  }
}
