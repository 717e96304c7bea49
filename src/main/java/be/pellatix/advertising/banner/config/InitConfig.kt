/*
 * Holds startup settings decoded with kotlinx.serialization, with one optional nested section per
 * ad technology plus debug, timing, measurement, tracking and styling sections. A section is null
 * when its key is missing, while list fields default to empty.
 */
package be.pellatix.advertising.banner.config

import be.pellatix.advertising.banner.xandr.model.NativeTemplate
import kotlinx.serialization.Serializable

@Serializable
data class InitConfig(
        val debug: Boolean = false,
        val technologyInitTimeout: Int? = null,
        val dfp: Dfp? = null,
        val xandr: Xandr? = null,
        val teads: Teads? = null,
        val criteo: HeaderBidding.Criteo? = null,
        val omsdk: OpenMeasurement? = null,
        val performance: Performance? = null,
        val tracking: Tracking? = null,
        val styling: Styling? = null,
) {
    @Serializable
    data class Dfp(
            val headerBidders: List<String> = emptyList()
    )

    /**
     * Criteo is the only subclass shown, and the criteo field uses Criteo itself as its type, so
     * it is encoded as a plain class with no polymorphic type tag.
     */
    sealed class HeaderBidding {
        @Serializable
        data class Criteo(
                val publisherId: String,
                val warmUpAdUnitsAndroid: List<String> = emptyList(),
                val warmUpAdUnitsIos: List<String> = emptyList(),
                val warmUpSizes: List<Size> = emptyList()
        ): HeaderBidding()
    }

    @Serializable
    data class Teads(
            val placementIdAndroid: Int,
            val placementIdIos: Int
    )

    @Serializable
    data class Size(val width: Int, val height: Int)

    /**
     * Has no fields, so only whether omsdk is present or null matters.
     */
    @Serializable
    class OpenMeasurement()

    @Serializable
    data class Performance(
            val logEvents: Boolean? = false
    )

    @Serializable
    data class Xandr(
            val memberId: Int,
            val headerBidders: List<String> = emptyList(),
            val nativeTemplates: List<NativeTemplate> = emptyList()
    )

    @Serializable
    data class Tracking(
            val enabledEvents: List<String>? = emptyList()
    )

    @Serializable
    data class Styling(
        val fontsLocationAndroid: String? = null
    )
}
