package nl.elletec.rng.video;

import eq.b_2;

import eq.d_2;

/**
 * The key derives from VideoPlayerViewModelName, so the two change together.
 */
public final class VideoPlayerViewModelKey implements b_2<String> {
  public static String getViewModelKey() {
    return d_2.d(VideoPlayerViewModelName.getViewModelClassName());
  }
}
