/*
 * Serializable record of five strings: the SDK, app and OS versions, the OS and the device type.
 */
package be.pellatix.advertising.banner.config

import kotlinx.serialization.Serializable

@Serializable
data class InitConfigRequest(
    val sdkVersion: String,
    val appVersion: String,
    val osVersion: String,
    val os: String,
    val deviceType: String
)
