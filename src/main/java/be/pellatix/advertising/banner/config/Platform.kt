/*
 * Serializable plain class holding one profileName string, with no data-class equals or copy.
 */
package be.pellatix.advertising.banner.config

import kotlinx.serialization.Serializable

@Serializable
internal class Platform(
    val profileName: String
)
