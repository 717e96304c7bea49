/*
 * Holds a filter title and an enabled flag that defaults to null.
 */
package nl.elletec.rtnl.core.model

data class FilterModel(val filterTitle: String, val isEnabled: Boolean? = null)
