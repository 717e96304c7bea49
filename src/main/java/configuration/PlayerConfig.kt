package configuration

import com.valraro.tfkplayer.exo.TFKExoSettings
import consumer.PlayerListenerFactory
import java.util.Locale
import visibility.ViewVisibility

/**
 * How a video player plays: language, autoplay, IMA debug, cast data and the session listeners to open;
 * the live latency mode, which IMA SDK the Exo player uses and whether its HTTP sources log.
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
    val httpSourceLogging: Boolean = false,
)
