package nl.elletec.rng.video;

import an.u_2;

/**
 * Assigns imageLoader, which setNextItem needs before it loads a thumbnail.
 */
public final class PostPlayOverlayFieldSetter {
  public static void setImageLoader(NieuwsPostPlayOverlay instance, u_2 imageLoaderParam) {
    instance.imageLoader = imageLoaderParam;
  }
}
