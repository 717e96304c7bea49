package com.bitmovin.player.util

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.URLUtil
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Fetch Bitmap from Uri. Supports loading local assets and remote URIs
 *
 * Will return null for any errors, such as failing to access asset, wrong URI,
 * broken internet connection or socket timeout.
 */
suspend fun AssetManager.loadBitmap(uriString: String): Bitmap? {
    return withContext(Dispatchers.IO) {
        // Cancellation is checked after switching to IO, before any opening.
        ensureActive()
        // An empty string returns null without touching the network or assets.
        if (uriString.isEmpty()) return@withContext null

        var inputStream: InputStream? = null
        return@withContext try {
            when {
                // http and https URLs are fetched remotely. Any other string is opened as an asset
                // path.
                URLUtil.isNetworkUrl(uriString) -> {
                    val url = URL(uriString)
                    inputStream = url.openConnection().getInputStream()
                    BitmapFactory.decodeStream(inputStream)
                }
                else -> {
                    inputStream = this@loadBitmap.open(uriString)
                    BitmapFactory.decodeStream(inputStream)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        } finally {
            // The stream is closed on success and on failure.
            inputStream?.close()
        }
    }
}
