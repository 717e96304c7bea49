package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Base type of the serializable native ad elements, holding their shared layout and border properties.
 */

@Serializable
sealed class NativeAdModel {

    abstract val padding: Padding
    abstract val weight: Float?
    abstract val cornerRadius: Float
    abstract val borderColor: Color
    abstract val borderWidth: Float

    /**
     * The serial name is the type discriminator in serialized data, so renaming it breaks decoding
     * of existing "videoPlayPause" input. Every field has a default, so any may be omitted.
     */
    @Serializable
    @SerialName("videoPlayPause")
    data class VideoPlayPause(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val size: Size? = null,
        val showOn: List<ShowOnState> = listOf(),
        val playIcon: String? = null,
        val pauseIcon: String? = null
    ) : NativeAdModel()
}
