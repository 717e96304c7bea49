package configuration

import com.google.android.exoplayer2.ui.AdOverlayInfo
import com.valraro.tfkplayer.exo.TFKExoSettings
import consumer.PlayerListenerFactory
import java.util.Locale
import visibility.ViewVisibility

/**
 * How a video player plays: language, autoplay, IMA debug, cast data, the session listeners to open,
 * whether live streams play at low latency, and for the Exo player its IMA SDK, the ad UI it hides, the views
 * over the video the ad SDK may ignore, and HTTP source logging.
 */
data class PlayerConfig(
    val locale: Locale,
    val autoPlay: Boolean = true,
    val imaDebugMode: Boolean = false,
    val customCastData: Map<String, Any> = emptyMap(),
    val playerListenerFactory: PlayerListenerFactory? = null,
    val hiddenConstraints: List<ViewVisibility> = emptyList(),
    val lowLatencyMode: Boolean = false,
    val imaSdkType: TFKExoSettings.ImaSdkType = TFKExoSettings.ImaSdkType.EXO,
    val hideDefaultAdUIElements: Boolean = false,
    val imaFriendlyObstructions: List<AdOverlayInfo> = emptyList(),
    val addHttpSourceLogging: Boolean = false,
)
