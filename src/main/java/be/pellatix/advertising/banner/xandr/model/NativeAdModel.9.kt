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
     * Matched by the JSON type discriminator "leadformCheckbox"; fieldName has no default, so
     * input without it fails to decode.
     */
    @Serializable
    @SerialName("leadformCheckbox")
    data class LeadformCheckbox(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val default: Boolean = false,
        val fieldName: String,
        val validation: Validation? = null,
        val onError: OnError? = null,
    ) : NativeAdModel() {
        @Serializable
        data class Validation(
            val id: String,
            val required: Boolean = false,
            val messageRequired: String? = null,
        )

        /**
         * Has no default, so an onError object without borderColor fails to decode.
         */
        @Serializable
        data class OnError(
            val borderColor: Color,
        )
    }
}
