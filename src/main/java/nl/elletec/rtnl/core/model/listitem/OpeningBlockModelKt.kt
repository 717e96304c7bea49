/*
 * Looks up an OpeningBlockType by key; unknown keys yield NONE.
 */
@file:JvmName("OpeningBlockModelKt")

package nl.elletec.rtnl.core.model.listitem

fun byKey(key: String): OpeningBlockType {
    // For example, "opening_6_items" gives OPENING_6_TEMPLATE and "foo" gives NONE.
    return OpeningBlockType.entries.firstOrNull { it.key == key } ?: OpeningBlockType.NONE
}
