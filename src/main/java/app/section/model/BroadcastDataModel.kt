/*
 * Bundles an optional Section with a Content2 list, its PaginationModel and optional Analytics
 * data.
 */
package app.section.model

import nl.elletec.rng.data.entity.Analytics
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.nodes.Content2

data class BroadcastDataModel(
    val section: Section?,
    val contentList: List<Content2>,
    val paginationModel: PaginationModel,
    val analyticsData: Analytics?
)
