/*
 * Header ContentItem whose fields all have defaults, so callers set only what they need; only
 * isVisible can change afterwards, and crumbs starts empty.
 */
package app.section.model

import nl.elletec.rng.data.entity.SectionChild

class HeaderModel(
    val title: String? = null,
    var isVisible: Boolean = false,
    val parentName: String? = null,
    val parentUrl: String? = null,
    val currentName: String? = null,
    val currentUrl: String? = null,
    val isHidden: Boolean = false,
    val crumbs: List<SectionChild> = listOf(),
    val imageUrl: String? = null
) : ContentItem
