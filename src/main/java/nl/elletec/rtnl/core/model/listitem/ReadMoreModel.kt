/*
 * List item that wraps one teaser with a page theme.
 */
package nl.elletec.rtnl.core.model.listitem

import nl.elletec.rtnl.core.model.PageTheme

data class ReadMoreModel(
    val teaser: TeaserModel,
    val pageTheme: PageTheme
) : ItemModel {
    /**
     * Stored once at construction, so later changes inside a mutable teaser leave it unchanged.
     */
    override val id: String = this.hashCode().toString()
}
