/*
 * Holds one html string, declared non-null with no default value.
 */
package nl.elletec.rng.data.entity.model

data class TwitterResponse(
    val html: String,
)
