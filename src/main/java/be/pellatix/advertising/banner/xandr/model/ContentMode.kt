/*
 * Serializable two-value enum whose serialized names are the lowercase constant names.
 */
package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.Serializable

@Serializable
enum class ContentMode {

    @Serializable
    fit,
    @Serializable
    fill,
}
