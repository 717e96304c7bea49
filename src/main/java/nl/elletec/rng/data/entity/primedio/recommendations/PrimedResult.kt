/*
 * Wraps an optional PrimedValue, which stays null when not supplied.
 */
package nl.elletec.rng.data.entity.primedio.recommendations

data class PrimedResult(
  val value: PrimedValue? = null
)
