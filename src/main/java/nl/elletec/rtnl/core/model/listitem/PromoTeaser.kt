/*
 * Teaser that carries only an id, thumbnail, URL, read flag and theme.
 */
package nl.elletec.rtnl.core.model.listitem

import nl.elletec.rtnl.core.model.PageTheme

data class PromoTeaser(
    override val id: String,
    override val thumb: String?,
    val url: String?,
    override var isRead: Boolean = false,
    override val theme: PageTheme = PageTheme.None
) : TeaserModel {
    /**
     * Title, label and publication date are always empty strings.
     */
    override val title: String
        get() = ""
    override val label: String
        get() = ""
    override val publicationDate: String
        get() = ""
}
