package com.bitmovin.player.cast

import android.content.Context
import androidx.mediarouter.media.MediaRouter

/**
 * Creates a MediaRouter wrapper using the specified context.
 *
 * @param context - The context to be used when creating the MediaRouter instance.
 *
 * @return A MediaRouterWrapper instance.
 */
internal fun createRouterWrapper(context: Context): MediaRouterGateway {
    // MediaRouter.getInstance returns a shared router, so every wrapper talks to the same
    // instance.
    val router = MediaRouter.getInstance(context)
    return MediaRouterWrapper(router)
}
