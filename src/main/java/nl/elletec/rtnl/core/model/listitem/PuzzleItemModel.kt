/*
 * A single entry within a puzzle block: two integers and a URL.
 */
package nl.elletec.rtnl.core.model.listitem

data class PuzzleItemModel(
    val titleResource: Int,
    val imageResource: Int,
    val puzzleUrl: String
)
