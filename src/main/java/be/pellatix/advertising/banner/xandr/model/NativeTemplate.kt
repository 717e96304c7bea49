package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.Serializable

/**
 * A native ad layout that the init config names for an Xandr member: its id and the element tree
 * the ad's assets are filled into.
 */
@Serializable
data class NativeTemplate(
    val id: String,
    val view: NativeAdModel
)
