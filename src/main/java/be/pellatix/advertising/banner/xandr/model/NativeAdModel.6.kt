package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class NativeAdModel {

    /**
     * A header ad model.
     */
    @Serializable
    @SerialName("header")
    public data class HeaderText internal constructor(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0F,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0F,
        val label: Label,
        val lineColor: Color = Color(),
    ) : NativeAdModel()

}
