/*
 * Turns one content block into items of the lazy grid being built by the caller, picking a layout
 * from the block's template. Autoblock templates and opening-list templates go to their own
 * builders. BASIC_BLOCK_LIST_4 uses a builder with an opening, and MOST_READ adds a header
 * followed by numbered rows. Any other template gets an optional title, one teaser per article and
 * an optional more button. The column count chooses between list and grid teasers and sets edge
 * padding, and the callbacks are passed unchanged to the items that use them.
 */
package section.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import base.VerticalSpacer
import nl.elletec.rng.ContentKind
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Block
import nl.elletec.rng.data.entity.Block.Template.*
import nl.elletec.rtlnieuws.R

/**
 * Templates matched by membership; each is handed to buildAutoscalableBlock, which receives no
 * column count or visibility flag.
 */
private val AUTOBLOCK_TEMPLATES = listOf(
    NIEUWS_AUTOBLOCK_1,
    NIEUWS_AUTOBLOCK_1_DARK,
    NIEUWS_AUTOBLOCK_2,
    NIEUWS_AUTOBLOCK_2_DARK,
    NIEUWS_AUTOBLOCK_3,
    NIEUWS_AUTOBLOCK_3_OPENING,
    NIEUWS_AUTOBLOCK_3_DARK,
    NIEUWS_AUTOBLOCK_3_DARK_OPENING,
    NIEUWS_AUTOBLOCK_4,
    NIEUWS_AUTOBLOCK_4_OPENING,
    NIEUWS_AUTOBLOCK_4_DARK,
    NIEUWS_AUTOBLOCK_4_DARK_OPENING,
    NIEUWS_AUTOBLOCK_5,
    NIEUWS_AUTOBLOCK_5_OPENING,
    NIEUWS_AUTOBLOCK_5_DARK,
    NIEUWS_AUTOBLOCK_5_DARK_OPENING
)

/**
 * Opening templates whose block is always followed by the alert suggestion row.
 */
private val BASIC_LIST_TEMPLATES = listOf(
    NIEUWS_BASIC_BLOCK_LIST_5_POSITIONS_OPENING,
    NIEUWS_RTLBASE_OPENING_ONE_ARTICLE,
    NIEUWS_RTLBASE_OPENING_TWO_ARTICLE,
    NIEUWS_RTLBASE_OPENING_THREE_ARTICLE,
    NIEUWS_RTLBASE_OPENING_FOUR_ARTICLE,
    NIEUWS_RTLBASE_OPENING_FOUR_ARTICLES_TIMELINE,
    NIEUWS_RTLBASE_OPENING_FIVE_ARTICLE
)

fun LazyGridScope.buildTemplateBlock(
    block: Block,
    columns: Int,
    onTeaserClicked: (BaseSectionItem) -> Unit,
    onMoreClicked: (link: String, type: ContentKind) -> Unit,
    isHidden: Boolean,
    onSubscribedToSection: (boolean: Boolean) -> Unit,
) {
    val template = block.template
    // Branches are tested top to bottom, so a template present in both lists takes the autoblock
    // branch.
    when {
        template in AUTOBLOCK_TEMPLATES -> {
            buildAutoscalableBlock(
                block = block,
                onTeaserClicked = onTeaserClicked,
                onMoreClicked = onMoreClicked,
            )
        }

        template in BASIC_LIST_TEMPLATES -> {
            buildSectionOpeningBlock(
                block = block,
                numberOfColumns = columns,
                onTeaserClicked = onTeaserClicked,
            )
            // The suggestion row spans the full line and stays in the grid even when hidden;
            // isHidden only animates its content out with a scale-out.
            item(span = { GridItemSpan(maxLineSpan) }) {
                AnimatedVisibility(visible = !isHidden, exit = scaleOut()) {
                    AlertSuggestionBlock(onSubscribedToSection)
                }
            }
        }

        template == BASIC_BLOCK_LIST_4 -> {
            buildBasicBlockWithOpening(
                block = block,
                multicolumn = columns,
                onTeaserClicked = onTeaserClicked,
                onMoreClicked = onMoreClicked
            )
        }

        template == MOST_READ -> {
            item(
                span = { GridItemSpan(maxLineSpan) },
                content = TemplateBlockSingletons.content,
            )
            // A null article list leaves only the header item; the shown number is the list index
            // plus one, so the first row reads 1.
            block.articles?.let { articles ->
                itemsIndexed(
                    items = articles,
                ) { index, item ->
                    PopularItem(
                        number = index + 1,
                        teaser = item,
                        onTeaserClicked = onTeaserClicked,
                    )
                }
            }
        }

        else -> {
            // The title row is added only when the title has non-blank text, and it spans the
            // whole line.
            if (block.title.isNullOrBlank().not()) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    BlockTitle(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_default)),
                        title = block.title,
                    )
                }
            }

            // Each article becomes an item with no span given, so it fills a single cell.
            block.articles?.onEachIndexed { index, teaser ->
                item {
                    if (columns == 1) {
                        ListTeaser(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(id = R.dimen.spacing_default)),
                            teaser = teaser,
                            onTeaserClicked = onTeaserClicked,
                        )
                    } else {
                        // Example with columns = 3: indices 0 and 3 get the start page margin, 2
                        // and 5 the end margin, and 1 and 4 default spacing on both sides. With
                        // columns = 2 the default case never occurs.
                        val modifier: Modifier = when {
                            index % columns == 0 -> Modifier.padding(start = dimensionResource(id = R.dimen.page_margins))
                            (index + 1) % columns == 0 -> Modifier.padding(end = dimensionResource(id = R.dimen.page_margins))
                            else -> Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_default))
                        }
                        GridTeaser(modifier, teaser, onTeaserClicked)
                    }
                }
            }

            // The more button is added only when a link is present; like the teasers, it takes a
            // single cell, with 8 dp spacers above and below it.
            block.link?.let {
                item {
                    VerticalSpacer(space = 8.dp)

                    MoreButton(
                        link = it,
                        onMoreClicked = onMoreClicked,
                    )

                    VerticalSpacer(space = 8.dp)
                }
            }
        }
    }
}
