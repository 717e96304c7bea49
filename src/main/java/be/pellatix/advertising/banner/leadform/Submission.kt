/*
 * Serializable pair of untyped JSON values: an output element and the form data.
 */
package be.pellatix.advertising.banner.leadform

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class Submission(
    val output: JsonElement,
    val formData: JsonElement,
)
