/*
 * Titled list of menu items; it does not implement ItemModel.
 */
package nl.elletec.rtnl.core.model.listitem

data class MenuBlockModel(
    val title: String, val items: List<RtlMenuItem>
)
