/*
 * Holds three dimension resource ids, assigned in a static initializer.
 */
package app.player;

/**
 * Dimension resource ids.
 */
public final class DimenIds {
  /**
   * Holds the bif border radius dimension id.
   */
  public static final int dimenVerticalMargin;
  /**
   * Holds the bif border width dimension id.
   */
  public static final int dimenHorizontalMargin;
  public static final int dimenPaddingSmall;

  static {
    dimenVerticalMargin = R.dimen.rtl_video_player_bif_border_radius;
    dimenHorizontalMargin = R.dimen.rtl_video_player_bif_border_width;
    dimenPaddingSmall = R.dimen.rtl_video_player_padding_small;
  }
}
