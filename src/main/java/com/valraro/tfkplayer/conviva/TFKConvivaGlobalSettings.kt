/*
 * Holds account-wide Conviva setup values; only the customer key has no default.
 */
package com.valraro.tfkplayer.conviva

data class TFKConvivaGlobalSettings(
    val customerKey: String,
    val gatewayUrl: String? = null,
    val frameworkName: String? = null,
    val playerName: String = "android_rtl",
    val frameworkVersion: String? = null
)
