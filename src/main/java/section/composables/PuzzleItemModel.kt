/*
 * Holds one puzzle tile: string and drawable resource IDs, plus the URL to open.
 */
package section.composables

data class PuzzleItemModel(
    val titleResource: Int,
    val imageResource: Int,
    val puzzleUrl: String
)
