/*
 * Holds one lazily built Picasso whose downloader is an OkHttp client with its own disk cache. The
 * cache lives in a subfolder of the app's external cache directory, or the internal one when no
 * external directory is available. Its size is 30% of the free space there, kept between 10 MB and
 * 100 MB. getPicassoBigCache builds the instance on the first call under a lock and returns the
 * same object afterwards, so the Context only matters on that first call.
 */
package nl.elletec.rng.utils;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.StatFs;
import android.util.Base64;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;

public enum PicassoBigCache {
    INSTANCE;

    /**
     * volatile so that a thread skipping the lock in getPicassoBigCache sees a fully built
     * instance.
     */
    private volatile Picasso picassoInstance;

    private static final String BIG_CACHE_PATH = "picasso-big-cache";
    private static final int MIN_DISK_CACHE_SIZE = 10 * 1024 * 1024; // 10MB
    private static final int MAX_DISK_CACHE_SIZE = 100 * 1024 * 1024; // 100MB
    private static final float MAX_AVAILABLE_SPACE_USE_FRACTION = 0.30f;

    @SuppressLint("NewApi")
    private static long calculateAvailableCacheSize(File cacheDir) {
        long availableCacheSize = 0;
        try {
            // StatFs throws IllegalArgumentException for an unusable path; the size then stays 0
            // and the clamp raises it to 10 MB.
            StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
            // Target 30% of the available space.
            availableCacheSize = (long) (statFs.getAvailableBytes() * MAX_AVAILABLE_SPACE_USE_FRACTION);
        } catch (IllegalArgumentException ignored) {
        }
        return availableCacheSize;
    }

    /**
     * For example, 200 MB free gives 60 MB, which is kept as is; 2 GB free gives about 600 MB, cut
     * to 100 MB; 20 MB free gives 6 MB, raised to 10 MB.
     */
    private static long calculateDiskCacheSize(File cacheDir) {
        // Clamp the available space: min 10 MB, max 100 MB.
        return Math.max(
                Math.min(calculateAvailableCacheSize(cacheDir), MAX_DISK_CACHE_SIZE),
                MIN_DISK_CACHE_SIZE);
    }

    private static File createDefaultCacheDir(Context context, String cacheDirName) {
        File cache = context.getApplicationContext().getExternalCacheDir();
        if (cache == null) {
            cache = context.getApplicationContext().getCacheDir();
        }
        File result = new File(cache, cacheDirName);
        if (!result.exists()) {
            //noinspection ResultOfMethodCallIgnored
            result.mkdirs();
        }
        return result;
    }

    private void init(Context context) {
        // A null context is rejected only while no instance exists yet; later calls never reach
        // this check.
        if (context == null) {
            throw new IllegalStateException("Must provide context to init PicassoBigCache!");
        }
        final Context appContext = context.getApplicationContext();
        Picasso.Builder builder = new Picasso.Builder(appContext);
        Downloader downloader = createBigCacheDownloader(appContext);
        builder.downloader(downloader);
        picassoInstance = builder.build();
    }

    /**
     * Builds a new client on each call. In production, every request gets a User-Agent header.
     * Otherwise, the User-Agent and a Basic Authorization header, Base64 of UrlUtils.getUserName()
     * bytes, are added only when the server answers with an auth challenge and OkHttp asks the
     * authenticator for a retry.
     */
    static Downloader createBigCacheDownloader(Context context) {
        File cacheDir = createDefaultCacheDir(context, BIG_CACHE_PATH);
        long diskCacheSize = calculateDiskCacheSize(cacheDir);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (UrlUtils.isProduction()) {
            builder.addInterceptor(chain -> {
                Request originalRequest = chain.request();
                Request requestWithUserAgent = originalRequest.newBuilder()
                        .addHeader("User-Agent", "newsapp-android")
                        .build();
                return chain.proceed(requestWithUserAgent);
            });
        } else {
            final String credentials = Base64.encodeToString(UrlUtils.getUserName().getBytes(), Base64.NO_WRAP);
            builder.authenticator((route, response) -> {
                Request originalRequest = response.request();
                return originalRequest.newBuilder()
                        .header("Authorization", "Basic " + credentials)
                        .header("User-Agent", "newsapp-android")
                        .build();
            });
        }
        OkHttpClient client = builder
                .cache(new Cache(cacheDir, diskCacheSize))
                .build();
        return new OkHttp3Downloader(client);
    }

    public Picasso getPicassoBigCache(Context context) {
        if (picassoInstance == null) {
            synchronized (PicassoBigCache.INSTANCE) {
                if (picassoInstance == null) {
                    init(context);
                }
            }
        }

        return picassoInstance;
    }

}
