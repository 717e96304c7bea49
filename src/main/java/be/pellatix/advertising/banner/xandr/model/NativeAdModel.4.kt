package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
sealed class NativeAdModel {

    /**
     * "carousel" selects this subtype when decoding. Views is the only property without a default,
     * so input that lacks it fails to decode.
     */
    @Serializable
    @SerialName("carousel")
    data class Carousel(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val pageWidth: Int = 342,
        val pageSpacing: Int = 5,
        val sidePadding: Int = 16,
        val backgroundColor: Color = Color(),
        val indicator: CarouselIndicator? = CarouselIndicator.Progress(),
        val views: List<NativeAdModel>,
        ) : NativeAdModel() {

        /**
         * The JSON field "style", not the default class discriminator, picks the indicator
         * subtype. A value of "progress" decodes as Progress.
         */
        @Serializable
        @JsonClassDiscriminator("style")
        sealed class CarouselIndicator {
            abstract val position: String?

            @Serializable
            @SerialName("progress")
            data class Progress(
                override val position: String? = null,
                val padding: Padding = Padding(),
                val activeColor: Color = Color(),
                val inactiveColor: Color = Color(),
                val activeHeight: Int = 0,
                val inactiveHeight: Int = 0,
                val spacing: Int = 0,
            ) : CarouselIndicator()
        }
    }
}
