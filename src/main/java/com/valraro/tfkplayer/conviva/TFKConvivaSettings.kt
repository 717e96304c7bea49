/*
 * Per-session Conviva values: one ContentMetadata object, untyped metadata maps defaulting to
 * empty, and player strings.
 */
package com.valraro.tfkplayer.conviva

import com.conviva.api.ContentMetadata

class TFKConvivaSettings(
    val contentMetadataV2: ContentMetadata,
    val contentMetadata: Map<String, Any> = mapOf(),
    val adMetadata: Map<String, Any> = mapOf(),
    val playerType: String = "TFKPlayer",
    val playerVersion: String = "3.2.6"
)
