package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.leadform.InputType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed class NativeAdModel {
    /**
     * Picked when the JSON type discriminator is "leadformInput". Only "color" and "fieldName"
     * have no default, so decoding fails without them. JSON "margin" fills padding, while JSON
     * "padding" fills innerPadding.
     */
    @Serializable
    @SerialName("leadformInput")
    internal data class LeadformInput(
        val weight: Float? = null,
        val cornerRadius: Float = 0f,
        val borderColor: Color = Color(),
        val borderWidth: Float = 0f,
        @SerialName("fontSize") val textSize: Float = 0f,
        @SerialName("color") val textColor: Color,
        @SerialName("fontAndroid") val textFont: String? = null,
        @SerialName("fontWeight") val textFontWeight: Int? = null,
        val backgroundColor: Color = Color(),
        @SerialName("margin") val padding: Padding = Padding(),
        @SerialName("padding") val innerPadding: Padding = Padding(),
        val size: Size? = null,
        val placeholder: String = "",
        val inputType: InputType = InputType(),
        val fieldName: String,
        val lineCount: Int = 0,
        val validation: Validation? = null,
        val onError: OnError? = null,
    ) : NativeAdModel() {
        /**
         * Both colours default to null, so an onError object may set either, both or neither.
         */
        @Serializable
        internal data class OnError(
            val color: Color? = null,
            val borderColor: Color? = null
        )
    }
}
