package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class NativeAdModel {
    abstract val padding: Padding
    abstract val weight: Float?
    abstract val cornerRadius: Float
    abstract val borderColor: Color
    abstract val borderWidth: Float

    /**
     * JSON "margin" fills the outer padding while JSON "padding" fills innerPadding, so the Kotlin
     * and JSON names for the two paddings are swapped.
     */
    @Serializable
    abstract class AbstractLabel(
        @SerialName("margin")
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        open val textFormatAndroid: String = "%s",
        @SerialName("fontSize")
        open val textSize: Float = 14f,
        @SerialName("color")
        open val textColor: Color = Color(),
        @SerialName("fontAndroid")
        open val textFont: String? = null,
        @SerialName("fontWeight")
        open val textFontWeight: Int? = null,
        open val backgroundColor: Color = Color(),
        @SerialName("padding")
        open val innerPadding: Padding = Padding(),
        @SerialName("lineLimit")
        open val maxLines: Int = 0,
        open val height: Int? = null,
        open val lineHeight: Float? = null,
        open val shadow: Shadow? = null,
        open val minimumTextSize: Float? = null,
        open val valueType: String = "",
        open val minimumScaleFactor: Float = 1f,
        open val uppercase: Boolean = false,
    ) : NativeAdModel()

    /**
     * The "validationLabel" discriminator picks this type when decoding. Its constructor passes
     * nothing to AbstractLabel, so an instance built in code keeps every label style default.
     */
    @Serializable
    @SerialName("validationLabel")
    data class ValidationLabel(
        val errorId: String,
    ) : AbstractLabel()

    /**
     * Video carries only the shared layout and border fields.
     */
    @Serializable
    @SerialName("video")
    data class Video(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
    ) : NativeAdModel()
}
