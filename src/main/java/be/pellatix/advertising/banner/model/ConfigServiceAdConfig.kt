package be.pellatix.advertising.banner.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The ad technology that the config service assigns to one ad slot, with what that technology needs
 * to serve it. The sealed class has no serializer of its own: ConfigServiceAdConfigSerializers
 * decodes it by the Json's class discriminator.
 */
sealed class ConfigServiceAdConfig {

    @Serializable
    @SerialName("dfp")
    data class Dfp(
        val adUnitId: String,
        val sizes: List<Size> = emptyList()
    ) : ConfigServiceAdConfig()

    /**
     * The slot shows no ad.
     */
    @Serializable
    @SerialName("disabled")
    object Disabled : ConfigServiceAdConfig()

    @Serializable
    @SerialName("omsdk")
    data class OmSdk(
        val partnerName: String
    ) : ConfigServiceAdConfig()

    @Serializable
    @SerialName("teads")
    data class Teads(
        val placementId: Int
    ) : ConfigServiceAdConfig()

    @Serializable
    @SerialName("xandr")
    data class Xandr(
        val inventoryCode: String,
        val sizes: List<Size> = emptyList()
    ) : ConfigServiceAdConfig()
}
