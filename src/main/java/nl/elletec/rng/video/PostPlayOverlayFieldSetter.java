/*
 * Writes the given Picasso instance into an overlay's imageLoader field from outside the class.
 */
package nl.elletec.rng.video;

import com.squareup.picasso.Picasso;

public final class PostPlayOverlayFieldSetter {
  public static void setImageLoader(NieuwsPostPlayOverlay instance, Picasso imageLoaderParam) {
    instance.imageLoader = imageLoaderParam;
  }
}
