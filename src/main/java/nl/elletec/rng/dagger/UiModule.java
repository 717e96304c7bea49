/*
 * Provides the Picasso image loader as a singleton, taking whatever PicassoBigCache.INSTANCE
 * returns for the given Context.
 */
package nl.elletec.rng.dagger;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.Provides;

import javax.inject.Singleton;

import nl.elletec.rng.utils.PicassoBigCache;

@dagger.Module
public class UiModule {

  @Provides
  @Singleton
  public Picasso providePicasso(Context context) {
    return PicassoBigCache.INSTANCE.getPicassoBigCache(context);
  }
}
