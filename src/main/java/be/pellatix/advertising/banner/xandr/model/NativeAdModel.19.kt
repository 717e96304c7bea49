package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class NativeAdModel {

    // Countdown label of a video ad, with an optional size and the states in which it is shown.
    @Serializable
    @SerialName("videoTimer")
    public data class VideoCountdown(
        val size: Size? = null,
        val showOn: List<ShowOnState> = emptyList()
    ) : AbstractLabel()

}
