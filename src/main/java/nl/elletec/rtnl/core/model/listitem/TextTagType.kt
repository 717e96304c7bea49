/*
 * Lists the tag kinds a text item can be marked with.
 */
package nl.elletec.rtnl.core.model.listitem

enum class TextTagType {
    HEADER,
    PARAGRAPH,
    OTHER
}
