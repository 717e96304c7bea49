/*
 * Column teaser data implementing TeaserModel, with theme, date and read flag defaulted.
 */
package nl.elletec.rtnl.core.model.listitem

import nl.elletec.rtnl.core.model.PageTheme

/**
 * Mutable isRead counts in equals and hashCode.
 */
data class ColumnTeaserItemModel(
        override val label: String?,
        override val title: String,
        override val id: String,
        override val thumb: String?,
        override val theme: PageTheme = PageTheme.News,
        override val publicationDate: String = "",
        override var isRead: Boolean = false
) : TeaserModel
