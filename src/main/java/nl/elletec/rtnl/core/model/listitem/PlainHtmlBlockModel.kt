/*
 * Wraps raw HTML as one list item, with an id taken from its hash.
 */
package nl.elletec.rtnl.core.model.listitem

data class PlainHtmlBlockModel(val html: String) : ItemModel {
    override val id: String = this.hashCode().toString()
}
