/*
 * Data ContentItem pairing a BaseSectionItem list with optional Tabs.
 */
package app.section.model

import nl.elletec.rng.data.entity.BaseSectionItem

data class PageTemplateModel(
    val articles: List<BaseSectionItem>,
    val tabs: Tabs?
) : ContentItem
