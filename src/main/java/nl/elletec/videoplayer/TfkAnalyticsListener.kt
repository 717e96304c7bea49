package nl.elletec.videoplayer

import com.valraro.tfkplayer.common.AnalyticsEvent

interface TfkAnalyticsListener {
    /**
     * Callback for AnalyticsEvent instances from the tfkplayer library.
     */
    fun onAnalyticsEvent(tfkAnalyticsEvent: AnalyticsEvent)
}
