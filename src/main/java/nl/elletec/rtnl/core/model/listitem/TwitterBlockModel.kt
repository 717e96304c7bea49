/*
 * Carries one raw HTML block as a list entry.
 */
package nl.elletec.rtnl.core.model.listitem

data class TwitterBlockModel(val html: String) : ItemModel {
    /**
     * The id comes from the HTML, so equal blocks get equal ids.
     */
    override val id: String = hashCode().toString()
}
