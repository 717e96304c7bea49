/*
 * Builds the opening section block as grid items. The first article is shown as a large lead
 * teaser and the remaining articles as smaller teasers. The layout follows the column count: with
 * three columns everything goes into one full-width item, with one column each teaser spans its
 * own full line, and with any other count each teaser takes one grid cell.
 */
package section.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Block
import base.VerticalSpacer
import nl.elletec.rtlnieuws.R

/**
 * Adds the opening block to the grid as a full-width lead teaser followed by teasers for the
 * block's other articles. With no articles it adds nothing, so removeAt(0) below cannot fail.
 */
fun LazyGridScope.buildSectionOpeningBlock(
    block: Block,
    numberOfColumns: Int,
    onTeaserClicked: (article: BaseSectionItem) -> Unit
) {
    // toMutableList makes a copy, so removing the lead below leaves block.articles unchanged.
    val articles = block.articles.toMutableList()

    if (articles.isEmpty()) {
        // Don't add an empty opening block.
        return
    }

    // After this, articles holds only the non-lead articles, and those are the ones the branches
    // below lay out.
    val topArticle = articles.removeAt(0)

    when (numberOfColumns) {
        3 -> {
            // maxLineSpan makes this single item cover the whole grid line, so its Row controls
            // the horizontal layout itself instead of the grid cells.
            item(span = { GridItemSpan(maxLineSpan) }) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    OpeningBlockBigTeaserTablet(onTeaserClicked = onTeaserClicked, teaser = topArticle)
                    VerticalSpacer(space = 16.dp)

                    Row(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.page_margins)),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // All remaining articles share one row with equal weight. For example,
                        // three articles each get a third of the width after the 16.dp gaps.
                        articles.forEach {
                            GridTeaser(
                                modifier = Modifier.weight(1f),
                                teaser = it, onTeaserClicked = onTeaserClicked
                            )
                        }
                    }
                }
            }
        }
        else -> {
            item(span = { GridItemSpan(maxLineSpan) }) {
                OpeningBlockBigTeaser(onTeaserClicked = onTeaserClicked, teaser = topArticle)
            }

            // The index counts only the non-lead articles. Because the lead fills a whole line,
            // index 0 starts a fresh line and index % numberOfColumns is the cell's column.
            articles.forEachIndexed { index, article ->
                if (numberOfColumns == 1) {
                    // Single column: every teaser spans the full line
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        ListTeaser(
                            modifier = Modifier.padding(
                                horizontal = dimensionResource(R.dimen.spacing_default)
                            ),
                            teaser = article,
                            onTeaserClicked = onTeaserClicked
                        )
                    }
                } else {
                    item {
                        // With two columns, index 0 gets the start margin and index 1 the end
                        // margin, since (1 + 1) % 2 == 0. With four columns, indexes 1 and 2 fall
                        // to the else branch and get spacing on both sides.
                        GridTeaser(
                            modifier = when {
                                (index % numberOfColumns) == 0 -> Modifier.padding(
                                    start = dimensionResource(R.dimen.page_margins)
                                )
                                (index + 1) % numberOfColumns == 0 -> Modifier.padding(
                                    end = dimensionResource(R.dimen.page_margins)
                                )
                                else -> Modifier.padding(
                                    horizontal = dimensionResource(R.dimen.spacing_default)
                                )
                            }, teaser = article, onTeaserClicked = onTeaserClicked
                        )
                    }
                }
            }
        }
    }
}
