/*
 * Returns the fully qualified class name that serves as the video player view model key.
 */
package nl.elletec.rng.video;

public final class VideoPlayerViewModelName {
  public static String getViewModelClassName() {
    return "nl.elletec.rng.video.VideoPlayerViewModel";
  }
}
