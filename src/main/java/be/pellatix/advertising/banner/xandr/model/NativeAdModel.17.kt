package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding picks the subtype by its serial name, "row" or "spacer".
 */
@Serializable
public sealed class NativeAdModel {

    /**
     * A row must carry "views", which has no default, so decoding fails without it. Children may
     * be rows again, so layouts nest.
     */
    @Serializable
    @SerialName("row")
    public data class Row internal constructor(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val backgroundColor: Color = Color(),
        val height: Int? = null,
        val width: Int? = null,
        val alignment: VerticalAlignment = VerticalAlignment.center,
        @SerialName("views")
        val nativeAdModels: List<NativeAdModel>,
    ) : NativeAdModel()

    @Serializable
    @SerialName("spacer")
    public data class Space(
        override val padding: Padding = Padding(),
    ) : NativeAdModel() {

        // Declared outside the constructor, so equality, hash and string form only use the padding.
        override var weight: Float? = null

        override var cornerRadius: Float = 0f

        override val borderColor: Color = Color()

        override var borderWidth: Float = 0f

        public val backgroundColor: Color = Color()
    }
}
