package section.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Block
import nl.elletec.rtlnieuws.R

/**
 * Column teasers come first, then articles, then the divider. The grid shows them in that order,
 * and a null list is simply skipped.
 */
internal fun LazyGridScope.buildBasicBlockWithOpening(
    block: Block,
    minTeaserWidth: Dp,
    onTeaserClicked: (BaseSectionItem) -> Unit
) {
    block.columns?.let {
        items(items = it) { column ->
            when (column.layoutType) {
                TeaserLayout.LIST -> {
                    // Only list-style columns get bottom spacing, which separates the stacked
                    // rows. Grid columns get none.
                    ColumnListTeaser(
                        modifier = Modifier.padding(
                            bottom = dimensionResource(
                                id = R.dimen.spacing_default
                            )
                        ),
                        teaser = column,
                        onTeaserClicked = onTeaserClicked
                    )
                }

                TeaserLayout.GRID -> {
                    ColumnGridTeaser(teaser = column, onTeaserClicked = onTeaserClicked)
                }
            }
        }
    }

    block.articles?.let { teasers ->
        items(items = teasers) { teaser ->
            Teasers.gridTeaser(
                teaser = teaser,
                onTeaserClicked = onTeaserClicked
            )
        }
    }

    // The full-width divider ends the block on its own row.
    item(span = { GridItemSpan(currentLineSpan = maxLineSpan) }) {
        blockDivider()
    }
}
