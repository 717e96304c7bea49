/*
 * Holds optional item fields, all nullable, and maps them into a BaseSectionItem.
 */
package nl.elletec.rng.data.entity.primedio.recommendations

import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Image

data class PrimedValue (
  val urlAlias: String? = null,
  val titel: String? = null,
  val length: String? = null,
  val thumbnail: String? = null,
  val afbeelding: Image? = null,
  val id: Int? = null,
  val bijgewerktDatum: Int? = null,
  val label: String? = null
) {
  /**
   * Passes six fields by position, so their order must match BaseSectionItem's constructor; id and
   * bijgewerktDatum are not passed.
   */
  fun convertToNode(): BaseSectionItem {
    return BaseSectionItem(
            titel,
            label,
            urlAlias,
            afbeelding,
            thumbnail,
            length
    )
  }
}
