package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.Serializable

@Serializable
sealed class NativeAdModel {

    /**
     * optionalValue has no default, so its key must still appear when decoding.
     */
    @Serializable
    data class LeadformInput(
        val optionalValue: Float?,
        val firstValue: Float,
        val secondValue: Float,
        val onError: OnError,
    ) : NativeAdModel() {

        // Validation rule for a single leadform input field.
        @Serializable
        data class Validation(
            val id: String,
            val regex: String? = null,
            val required: Boolean = false,
            val messageRequired: String? = null,
            val messageValidation: String? = null,
        )
    }
}
