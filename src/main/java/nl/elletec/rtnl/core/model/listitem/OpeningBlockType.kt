/*
 * Layout variants for opening blocks, each tied to a key string that byKey matches exactly.
 */
package nl.elletec.rtnl.core.model.listitem

enum class OpeningBlockType(val key: String) {
    OPENING_4_TEMPLATE("opening_4_items"),
    OPENING_5_TEMPLATE("opening_5_items"),
    OPENING_6_TEMPLATE("opening_6_items"),
    OPENING_7_TEMPLATE("opening_7_items"),
    OPENING_8_TEMPLATE("opening_8_items"),
    NONE("")
}
