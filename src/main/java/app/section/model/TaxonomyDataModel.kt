/*
 * Bundles an optional Section with a BaseSectionItem list, its PaginationModel and optional
 * Analytics data.
 */
package app.section.model

import nl.elletec.rng.data.entity.Analytics
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Section

data class TaxonomyDataModel(
    val section: Section?,
    val contentList: List<BaseSectionItem>,
    val paginationModel: PaginationModel,
    val analyticsData: Analytics?
)
