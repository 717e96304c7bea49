/*
 * Holds a stream's name and uuid, both nullable and null by default.
 */
package nl.elletec.rng.data.entity

data class Stream(
    val name: String? = null,
    val uuid: String? = null
)
