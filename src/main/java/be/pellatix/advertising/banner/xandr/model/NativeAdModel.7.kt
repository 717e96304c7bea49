package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class NativeAdModel {

    /**
     * Decoded when the JSON type discriminator is "image". Every field has a default, so the JSON
     * may leave any of these keys out.
     */
    @Serializable
    @SerialName("image")
    data class Image(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val contentMode: ContentMode = ContentMode.fit,
        val valueType: String = "none",
        val backgroundColor: Color = Color(),
        val size: Size? = null,
        val assetRefAndroid: String? = null
    ) : NativeAdModel()
}
