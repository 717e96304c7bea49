package configuration

import consumer.PlayerListenerFactory
import java.util.Locale
import visibility.ViewVisibility

/** How a video player plays: language, autoplay, IMA debug, cast data and the session listeners to open. */
data class PlayerConfig(
    val locale: Locale,
    val autoPlay: Boolean = true,
    val imaDebugMode: Boolean = false,
    val customCastData: Map<String, Any> = emptyMap(),
    val playerListenerFactory: PlayerListenerFactory? = null,
    val hiddenConstraints: List<ViewVisibility> = emptyList(),
)
