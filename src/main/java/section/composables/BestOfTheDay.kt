/*
 * Adds one lazy-grid item per article of a block, using a full-width list teaser when the grid has
 * a single column and a grid teaser otherwise, then closes the block with a divider. The padding
 * choice uses index % columns as the cell's column, which matches the screen only when the grid
 * places `columns` cells per row starting at this block's first article.
 */
package section.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Block
import nl.elletec.rtlnieuws.R

internal fun LazyGridScope.buildBestOfTheDayBlock(
    block: Block,
    columns: Int,
    onTeaserClicked: (BaseSectionItem) -> Unit,
) {
    // When articles is null no teaser items are added, but the divider below is still emitted.
    block.articles?.forEachIndexed { index, teaser ->
        item {
            if (columns == 1) {
                ListTeaser(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_default)),
                    teaser = teaser,
                    onTeaserClicked = onTeaserClicked
                )
            } else {
                // Outer columns align with the page margins, inner columns get the default spacing
                val startPadding = when {
                    // With columns = 3, index 0 gets the start margin, index 2 the end margin and
                    // index 1 default spacing on both sides; with columns = 2 every cell is either
                    // a start or an end cell.
                    index % columns == 0 -> Modifier.padding(start = dimensionResource(id = R.dimen.page_margins))
                    (index + 1) % columns == 0 -> Modifier.padding(end = dimensionResource(id = R.dimen.page_margins))
                    else -> Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_default))
                }
                GridTeaser(
                    modifier = startPadding,
                    teaser = teaser,
                    onTeaserClicked = onTeaserClicked
                )
            }
        }
    }

    // Spanning maxLineSpan puts the divider on its own full row whatever the column count.
    item(span = { GridItemSpan(currentLineSpan = maxLineSpan) }) { BlockDivider() }
}
