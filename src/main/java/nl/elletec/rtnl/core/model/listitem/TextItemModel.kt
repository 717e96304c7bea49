/*
 * Holds one piece of text together with its tag kind.
 */
package nl.elletec.rtnl.core.model.listitem

data class TextItemModel(val text: String, val textTagType: TextTagType)
