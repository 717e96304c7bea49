package di;

import android.content.Context;

/** Calls ImageModule.provideImageLoader; the singleton graph (DaggerAppComponent) calls provide. */
public final class ImageModuleImageLoaderFactory {
    private ImageModuleImageLoaderFactory() {
    }

    public static com.squareup.picasso.Picasso provide(ImageModule module, Context context) {
        return module.provideImageLoader(context);
    }
}
