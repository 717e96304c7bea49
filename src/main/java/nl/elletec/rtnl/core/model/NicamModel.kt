/*
 * Immutable pair of a Nicam code string and an integer accessibility text value.
 */
package nl.elletec.rtnl.core.model

data class NicamModel(
    val nicamCode: String,
    val accessibilityText: Int
)
