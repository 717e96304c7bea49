/*
 * Maps an ad pod's index to a break name: -1 postroll, 0 preroll, others midroll.
 */
@file:JvmName("VideoAnalyticsSessionConsumerKt")

package nl.elletec.videoplayer.analytics

import com.valraro.tfkplayer.common.ad.TFKAdInfo

internal fun TFKAdInfo.AdPod.getName(): String {
    return when (podIndex) {
        -1 -> "postroll"
        0 -> "preroll"
        else -> "midroll"
    }
}
