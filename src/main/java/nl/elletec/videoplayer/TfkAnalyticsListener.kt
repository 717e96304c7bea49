package nl.elletec.videoplayer

import com.valraro.tfkplayer.common.TFKAnalyticsEvent

interface TfkAnalyticsListener {
    /**
     * Callback for TFKAnalyticsEvent instances from the tfkplayer library.
     */
    fun onAnalyticsEvent(tfkAnalyticsEvent: TFKAnalyticsEvent)
}
