/*
 * Holds an ad slot's position, size string and placement, all optional.
 */
package nl.elletec.rng.data.entity

data class AdSlot(val slotpos: String? = null, val sizes: String? = null, val position: String? = null)
