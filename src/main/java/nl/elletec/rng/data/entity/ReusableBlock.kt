/*
 * Holds one reusable content block with image, body, orientation, alignment, type and id, each
 * nullable and null by default.
 */
package nl.elletec.rng.data.entity

data class ReusableBlock(

    val orientation: CropType? = null,

    val afbeelding: Image? = null,

    val id: Int? = null,

    val body: String? = null,

    val alignment: Alignment? = null,

    val type: String? = null
)
