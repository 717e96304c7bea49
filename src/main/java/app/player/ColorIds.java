package app.player;

/**
 * Color resource ids.
 */
public final class ColorIds {
  public static final  int colorRes;

  static {
    // Set in a static block, so it is not a compile-time constant.
    colorRes = 2131100580;
  }
}
