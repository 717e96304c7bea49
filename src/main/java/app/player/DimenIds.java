package app.player;

/**
 * Dimension resource ids.
 */
public final class DimenIds {
  public static final int dimenVerticalMargin;
  public static final int dimenHorizontalMargin;
  public static final int dimenPaddingSmall;

  static {
    // Static-block assignment keeps these out of callers' inlined constants.
    dimenVerticalMargin = 2131166273;
    dimenHorizontalMargin = 2131166274;
    dimenPaddingSmall = 2131166280;
  }
}
