/*
 * Request body posted to the license server; every field defaults to null, and request never sets
 * customData.
 */
package com.bitmovin.player.license

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.core.licensing.LicenseCallData")
internal data class LicenseCallData(
    val domain: String? = null,
    val key: String? = null,
    val version: String? = null,
    val customData: String? = null,
)
