/*
 * Holds one color resource id, assigned in a static initializer.
 */
package app.player;

/**
 * Color resource ids.
 */
public final class ColorIds {
  public static final  int colorRes;

  static {
    colorRes = R.color.rtl_video_player_bif_image_border;
  }
}
