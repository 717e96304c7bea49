package nl.elletec.rng.nodes;

import images.ImageLoader;

/**
 * Sets SlideshowActivity.dataSource, which onCreate passes to the pager adapter.
 */
public final class SlideshowActivityInjections {
  public static void injectDataSource(SlideshowActivity instance, ImageLoader value) {
    instance.dataSource = value;
  }
}
