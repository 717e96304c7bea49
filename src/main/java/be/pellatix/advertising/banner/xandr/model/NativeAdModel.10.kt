package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Subclasses are decoded polymorphically by the serial name in the class discriminator field, so
 * "leadformClose" maps to LeadformClose. Its label has no default, so input without one fails to
 * decode.
 */
@Serializable
sealed class NativeAdModel {
    /**
     * Close button of a lead form.
     *
     * @property padding The padding around the button.
     * @property weight The weight of the button. Nullable.
     * @property cornerRadius The radius of the button's corners.
     * @property borderColor The color of the button's border.
     * @property borderWidth The width of the button's border.
     * @property backgroundColor The background color of the button.
     * @property label The label shown on the button.
     * @property size The size of the button. Nullable.
     */
    @Serializable
    @SerialName("leadformClose")
    data class LeadformClose(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        override val backgroundColor: Color = Color(),
        override val label: Label,
        override val size: Size? = null,
    ) : AbstractButton()
}
