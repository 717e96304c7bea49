/*
 * Fetches the raw bytes of a thumbnail resource from a network URL, an Android asset path or a
 * local file, inside the dispatcher context supplied by the scope provider. The URL scheme decides
 * how the input stream is opened, and the stream is then read fully and closed. I/O errors and
 * cancellation both come back as a Failure carrying a ThumbnailLoadingFailed warning instead of
 * being thrown.
 */
package com.bitmovin.player.thumbnail3

import android.content.res.AssetManager
import android.net.Uri
import android.webkit.URLUtil
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.util.ScopeProvider
import com.bitmovin.player.util.toUrl
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import com.google.android.exoplayer2.util.Util

internal class ThumbnailLoader(
    private val asset: AssetManager,
    private val scopeProvider: ScopeProvider,
) : ThumbnailFetcher {
    override suspend fun fetchThumbnail(url: String): ThumbnailLoaderResult {
        return withContext(scopeProvider.dispatchers.mainScope) {
            // An empty URL fails at once without touching any source.
            if (url.isEmpty()) {
                return@withContext ThumbnailLoaderResult.Failure(
                    SourceEvent.Warning(
                        SourceWarningCode.ThumbnailLoadingFailed,
                        "Could not load thumbnail track",
                    ),
                )
            }

            try {
                val inputStream = when {
                    URLUtil.isNetworkUrl(url) -> {
                        runCancellable {
                            val url = url.toUrl()
                            url.openConnection().run {
                                // The connect timeout is in milliseconds, and the read timeout is
                                // left unchanged.
                                connectTimeout = 10_000
                                this.inputStream
                            }
                        }
                    }
                    URLUtil.isAssetUrl(url) -> {
                        // AssetManager.open expects a path relative to the assets folder, so the
                        // asset URL prefix is stripped.
                        runCancellable { asset.open(url.removePrefix("file:///android_asset/")) }
                    }
                    else -> {
                        val uri = Uri.parse(url)
                        if (y0_2.w0(uri)) {
                            runCancellable { FileInputStream(uri.path) }
                        } else {
                            // Unrecognized schemes raise an IOException, so the catch below
                            // reports them like any other load failure.
                            throw IOException("Unable to categorize uri scheme")
                        }
                    }
                }

                // use closes the stream after it is read, whether or not reading succeeds.
                inputStream.use {
                    ThumbnailLoaderResult.Success(it.toByteArray())
                }
            } catch (exception: IOException) {
                LOGGER.error("Could not load thumbnail track", exception)
                ThumbnailLoaderResult.Failure(
                    SourceEvent.Warning(
                        SourceWarningCode.ThumbnailLoadingFailed,
                        "Could not load thumbnail track",
                    ),
                )
            } catch (exception: CancellationException) {
                // Cancellation is logged as a warning and returned as a Failure with its own
                // message rather than rethrown.
                LOGGER.warn("Thumbnails download has been cancelled", exception)
                ThumbnailLoaderResult.Failure(
                    SourceEvent.Warning(
                        SourceWarningCode.ThumbnailLoadingFailed,
                        "Thumbnails download has been cancelled",
                    ),
                )
            }
        }
    }
}
