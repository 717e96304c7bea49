/*
 * Stores the Picasso instance in dataSource, which onCreate passes to the pager adapter.
 */
package nl.elletec.rng.nodes;

import com.squareup.picasso.Picasso;

public final class SlideshowActivityInjections {
  public static void injectDataSource(SlideshowActivity instance, Picasso value) {
    instance.dataSource = value;
  }
}
