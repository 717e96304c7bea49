/*
 * Optional title and Link around a list of BaseSectionItem articles.
 */
package app.section.model

import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Link

data class Tabs(
    val title: String?,
    val articles: List<BaseSectionItem>,
    val link: Link?
)
