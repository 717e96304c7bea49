/*
 * Adds a Block's content to a lazy grid in two layouts, and both hand teaser taps to the caller's
 * callback. The first overload stacks full-width rows: an optional title, one horizontally
 * scrolling row of teasers, then either a more button or a spacer. The second overload places each
 * teaser in its own grid cell and ends with a full-width divider. Items appear in the order they
 * are emitted.
 */
package section.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import nl.elletec.rng.ContentKind
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Block
import nl.elletec.rtlnieuws.R
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.unit.Dp

fun LazyGridScope.buildAutoscalableBlock(
    block: Block,
    onTeaserClicked: (BaseSectionItem) -> Unit,
    onMoreClicked: (categoryName: String, contentKind: ContentKind) -> Unit,
) {
    block.theme ?: Block.Theme.DARK

    // Every item of this block spans the full width of the grid.
    block.title?.let { title ->
        if (title.isNotBlank()) {
            // Only a non-blank title gets a row, so a null or whitespace-only title adds no empty
            // header.
            item(span = { GridItemSpan(maxLineSpan) }) {
                BlockTitle(
                    Modifier
                        .padding(horizontal = dimensionResource(R.dimen.page_margins)),
                    block.title ?: "",
                )
            }
        }
    }

    // All teasers go into one full-span grid item holding a LazyRow, so they scroll sideways
    // instead of filling grid columns.
    item(span = { GridItemSpan(maxLineSpan) }) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.page_margins)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_default)),
        ) {
            block.articles.forEach {
                item {
                    // Column teasers get a fixed 220 by 220 dp box, while other teasers fix only
                    // the width and take their height from their content.
                    if (it.type == BaseSectionItem.Type.COLUMN) {
                        ColumnGridTeaser(
                            Modifier
                                .width(220.dp)
                                .height(220.dp),
                            it,
                            onTeaserClicked,
                        )
                    } else {
                        GridTeaser(
                            Modifier
                                .width(220.dp),
                            it,
                            onTeaserClicked,
                        )
                    }
                }
            }
        }
    }

    // With a link, the block ends with a more button that forwards the link to onMoreClicked;
    // without one, a 16 dp spacer ends it instead.
    block.link?.let { link ->
        item(span = { GridItemSpan(maxLineSpan) }) {
            MoreButton(link, onMoreClicked)
        }
    } ?: item(span = { GridItemSpan(maxLineSpan) }) {
        Spacer(modifier = Modifier.height(16.dp))
    }
}

internal fun LazyGridScope.buildAutoscalableBlock(
    block: Block,
    minTeaserWidth: Dp,
    onTeaserClicked: (BaseSectionItem) -> Unit,
) {
    // Each teaser is its own grid item, so the grid's column count decides how many teasers share
    // a line.
    block.articles?.let { teasers ->
        items(items = teasers) { teaser ->
            GridTeaser(teaser = teaser, onTeaserClicked = onTeaserClicked)
        }
    }
    // The divider takes the full line span, so it always starts its own row below the last teaser.
    item(span = { GridItemSpan(currentLineSpan = maxLineSpan) }) {
        BlockDivider()
    }
}
