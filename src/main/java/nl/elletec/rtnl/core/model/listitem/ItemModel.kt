/*
 * Common contract for list items: each must expose a string id.
 */
package nl.elletec.rtnl.core.model.listitem

interface ItemModel {
    val id: String
}
