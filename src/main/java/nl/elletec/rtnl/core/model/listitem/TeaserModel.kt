/*
 * Declares the properties each teaser item exposes; of these only isRead is declared writable.
 */
package nl.elletec.rtnl.core.model.listitem

import nl.elletec.rtnl.core.model.PageTheme

interface TeaserModel : ItemModel {

    override val id: String

    val label: String?

    val theme: PageTheme

    val thumb: String?

    val title: String

    val publicationDate: String?

    var isRead: Boolean
}
