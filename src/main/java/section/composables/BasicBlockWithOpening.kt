/*
 * Builds the lazy-grid items for a section block whose first article opens as a big teaser above
 * the remaining articles. The public overload checks the column count. With more than one column
 * it defers to the private helper, which packs the whole block into one grid cell. With one column
 * it emits the title, opening teaser, each teaser and the more button or a closing spacer as
 * separate items. The internal overload instead lays out the block's columns and articles as
 * individual grid items and ends with a full-row divider.
 */
package section.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.WithTheme
import nl.elletec.rng.ContentKind
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Block
import nl.elletec.rtlnieuws.R

/**
 * Emits exactly one grid item, so in a multi-column grid the whole block shares a row with
 * neighbouring cells instead of spreading across it.
 */
private fun LazyGridScope.buildBasicBlockAsSingleGridCell(
    block: Block,
    onTeaserClicked: (article: BaseSectionItem) -> Unit,
    onMoreClicked: (path: String, type: ContentKind) -> Unit
) {
    // toMutableList makes a new list, so removing the opening article below leaves block.articles
    // untouched.
    val articles = block.articles.toMutableList()
    // removeFirst throws on an empty list, so an empty block emits nothing.
    if (articles.isEmpty()) return
    // The first article becomes the big opening teaser, the remaining ones are listed below it
    val firstItem = articles.removeFirst()
    item {
        WithTheme(block.link?.metadata?.theme) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // A null or blank title produces no title row.
                block.title?.takeIf { it.isNotBlank() }?.let {
                    BlockTitle(
                        modifier = Modifier.fillMaxWidth(),
                        title = it
                    )
                }
                OpeningBlockBigTeaser(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.small),
                    teaser = firstItem,
                    onTeaserClicked = onTeaserClicked
                )
                // Everything after the opening article is shown without an image, e.g. five
                // articles give one big teaser and four text-only teasers.
                articles.forEach { article ->
                    TeaserWithoutImage(
                        teaser = article,
                        onTeaserClicked = onTeaserClicked
                    )
                }
                // The more button appears only when the block carries a link.
                block.link?.let {
                    MoreButton(it, onMoreClicked)
                }
            }
        }
    }
}

/**
 * A multicolumn value of 2 or more yields a single cell; 1 or less yields one item per piece of
 * the block.
 */
fun LazyGridScope.buildBasicBlockWithOpening(
    block: Block,
    multicolumn: Int,
    onTeaserClicked: (article: BaseSectionItem) -> Unit,
    onMoreClicked: (path: String, type: ContentKind) -> Unit
) {
    val articles = block.articles.toMutableList()
    // Checked before branching so the single-column path can call removeFirst safely; the helper
    // repeats the check on its own copy.
    if (articles.isEmpty()) return

    if (multicolumn > 1) {
        buildBasicBlockAsSingleGridCell(block, onTeaserClicked, onMoreClicked)
    } else {
        // Only a non-blank title gets its own item.
        block.title?.takeIf { it.isNotBlank() }?.let {
            item {
                WithTheme(block.link?.metadata?.theme) {
                    BlockTitle(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.spacing_default)),
                        title = block.title
                    )
                }
            }
        }
        // The first article becomes the big opening teaser, the remaining ones get their own items
        val firstItem = articles.removeFirst()
        // Each piece gets its own item wrapped in the same theme, so the grid can place and
        // recycle them independently.
        item {
            WithTheme(block.link?.metadata?.theme) {
                OpeningBlockBigTeaser(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_default))
                        .clip(MaterialTheme.shapes.small),
                    teaser = firstItem,
                    onTeaserClicked = onTeaserClicked
                )
            }
        }
        articles.forEach { article ->
            item {
                WithTheme(block.link?.metadata?.theme) {
                    // COLUMN articles use the column list teaser, which is passed no padding
                    // modifier; all other types get the default horizontal spacing.
                    if (article.type == BaseSectionItem.Type.COLUMN) {
                        ColumnListTeaser(
                            teaser = article,
                            onTeaserClicked = onTeaserClicked
                        )
                    } else {
                        ListTeaser(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(R.dimen.spacing_default)),
                            teaser = article,
                            onTeaserClicked = onTeaserClicked,
                        )
                    }
                }
            }
        }
        // item returns Unit, so the let result is non-null whenever a link exists; the elvis
        // branch adds a small spacer only when the block has no link, still ending the block with
        // an item.
        block.link?.let { link ->
            item {
                WithTheme(block.link?.metadata?.theme) {
                    MoreButton(link, onMoreClicked)
                }
            }
        } ?: item {
            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.spacing_small)))
        }
    }
}

/**
 * Columns are laid out first, then articles as grid teasers, then a divider.
 */
internal fun LazyGridScope.buildBasicBlockWithOpening(
    block: Block,
    minTeaserWidth: Dp,
    onTeaserClicked: (BaseSectionItem) -> Unit
) {
    // A null column list emits no column items.
    block.columns?.let {
        items(items = it) { column ->
            when (column.layoutType) {
                TeaserLayout.LIST -> {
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
            GridTeaser(
                teaser = teaser,
                onTeaserClicked = onTeaserClicked
            )
        }
    }

    // maxLineSpan makes the divider fill the entire row, whatever the column count, separating
    // this block from the next.
    item(span = { GridItemSpan(currentLineSpan = maxLineSpan) }) {
        BlockDivider()
    }
}
