package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.Serializable

/**
 * Model file for the native ad format
 */
@Serializable
sealed class NativeAdModel {
    abstract val borderColor: Color
    abstract val borderWidth: Float
    abstract val cornerRadius: Float
    abstract val padding: Padding
    abstract val weight: Float?

    @Serializable
    sealed class AbstractButton : NativeAdModel() {
        abstract val color: Color
        abstract val label: Label
        abstract val size: Size
    }

    @Serializable
    sealed class AbstractLabel : NativeAdModel() {
        /**
         * Label subclasses inherit these defaults for the shared properties, so they only override
         * what differs.
         */
        override val padding: Padding = Padding()
        override val weight: Float? = null
        override val cornerRadius: Float = 0F
        override val borderColor: Color = Color()
        override val borderWidth: Float = 0F

        /**
         * The default "%s" format leaves the text unchanged.
         */
        val textFormatAndroid: String = "%s"
        val textSize: Float = 18F
        val textColor: Color = Color()
        val textFont: String? = null
        val textFontWeight: Int? = null
        val backgroundColor: Color = Color()
        val innerPadding: Padding = Padding()
        /**
         * Int.MAX_VALUE sets no practical limit on the number of lines.
         */
        val maxLines: Int = Int.MAX_VALUE
        val height: Int? = null
        val lineHeight: Float? = null
        val shadow: Shadow? = null
        val minimumTextSize: Float? = null
        val valueType: String = "none"
        val minimumScaleFactor: Float = 0F
        val uppercase: Boolean = false
    }

}
