/*
 * List item holding an HTML string, with a hash-based id computed once.
 */
package nl.elletec.rtnl.core.model.listitem

data class InstagramBlockModel(
    val html: String
) : ItemModel {
    override val id: String = hashCode().toString()
}
