/*
 * Bundles an optional Section with a ContentItem list, its PaginationModel and optional Analytics
 * data.
 */
package app.section.model

import nl.elletec.rng.data.entity.Analytics
import nl.elletec.rng.data.entity.Section

data class SectionDataModel(
    val section: Section?,
    val contentList: List<ContentItem>,
    val paginationModel: PaginationModel,
    val analyticsData: Analytics?
)
