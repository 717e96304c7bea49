package app.player;

/**
 * Styleable resource ids of the player controls.
 */
public final class Styleables {
  public static final int[] playerControls = R.styleable.PlayerControls;
  public static final int adMarkerSize = R.styleable.PlayerControls_adMarkerSize;
  public static final int adMarkerDrawable = R.styleable.PlayerControls_adMarkerDrawable;

  private Styleables() {}
}
