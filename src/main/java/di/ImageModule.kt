package di

import android.content.Context
import com.squareup.picasso.Picasso
import nl.elletec.rng.utils.PicassoBigCache

/** Provides the shared Picasso instance, the same one the old graph's UiModule hands out. */
class ImageModule {

    fun provideImageLoader(context: Context): Picasso = PicassoBigCache.INSTANCE.getPicassoBigCache(context)
}
