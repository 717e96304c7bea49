/*
 * Serializable wrapper holding one leadgen block with a template, a string-to-string data map and
 * untyped JSON output.
 */
package be.pellatix.advertising.banner.leadform

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class CreativeEnrichmentModel(
    val leadgen: Leadgen
) {

    /**
     * A missing submitUrl decodes as null.
     */
    @Serializable
    internal data class Leadgen(
        val template: String,
        val data: Map<String, String>,
        val output: JsonElement,
        val submitUrl: String? = null,
    )
}
