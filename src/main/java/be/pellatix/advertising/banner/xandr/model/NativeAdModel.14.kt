package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class NativeAdModel {

    /**
     * Submit button of a lead form.
     */
    @Serializable
    @SerialName("leadformSubmit")
    data class LeadformSubmit(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        override val backgroundColor: Color = Color(),
        override val label: Label,
        override val size: Size? = null,
        val pageNumber: Int = -1,
        val validation: Validation? = null
    ) : NativeAdModel.AbstractButton() {

        /**
         * Only id is required; messageValidation becomes null when the input omits it.
         */
        @Serializable
        data class Validation(
            val id: String,
            val messageValidation: String? = null
        )
    }
}
