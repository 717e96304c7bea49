/*
 * Gathers the player layout's view ids in one constants class for code outside the resource class;
 * the private constructor prevents instances.
 */
package app.player;

/**
 * View ids of the player views.
 */
public final class ViewIds {
  public static final int playerView = R.id.player_view;
  public static final int subtitleView = R.id.player_subtitle_view;
  public static final int playPause = R.id.player_play_pause;
  public static final int progress = R.id.player_progress;
  public static final int seekOverlay = R.id.player_seek_overlay;
  public static final int adMarkerLayer = R.id.player_ad_marker_layer;

  private ViewIds() {}
}
