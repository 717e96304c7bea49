/*
 * Holds the player settings as an immutable data class in which every property has a default.
 * Because of @JvmOverloads, Java callers get constructors that take the leading arguments in
 * order, and Kotlin callers can use named arguments or copy().
 */
package nl.elletec.videoplayer.config

import com.valraro.tfkplayer.exo.TFKExoSettings
import com.valraro.tfkplayer.exo.ima.FriendlyObstruction

import java.util.Locale

import nl.elletec.videoplayer.session.SessionConsumerFactory

data class RtlVideoPlayerConfig @JvmOverloads constructor(
    val sessionConsumerFactory: SessionConsumerFactory? = null,
    val userLocale: Locale = Locale.getDefault(),
    val hideDefaultAdUIElements: Boolean = false,
    val imaSdkType: TFKExoSettings.ImaSdkType = TFKExoSettings.ImaSdkType.EXO,
    val imaDebugMode: Boolean = false,
    val imaFriendlyObstructions: List<FriendlyObstruction> = emptyList(),
    val customCastData: Map<String, Any> = emptyMap()
)
