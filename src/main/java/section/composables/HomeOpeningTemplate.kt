/*
 * Adds the home page's opening section to a lazy grid, with a layout that depends on the column
 * count. With one column or fewer, buildHomeOpeningTemplate emits a full-width big teaser, one
 * cell per remaining article and a trailing spacer. With more columns it hands off to
 * buildTabletOpeningBlock. That function puts a first row of one to numberOfColumns articles into
 * a single full-width HomeTabletOpeningBlock and lays out the rest as grid teasers, with edge
 * padding chosen by their column.
 */
package section.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.section.model.PageTemplateModel
import nl.elletec.rng.ContentKind
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rtlnieuws.R
import app.theme.EntertainmentTheme
import theme.OpeningBlockBackground

@Composable
fun HomeTabletOpeningBlock(
    pageTemplateModel: PageTemplateModel,
    numberOfColumns: Int,
    onTeaserClicked: (BaseSectionItem) -> Unit,
    onMoreClicked: (String, ContentKind) -> Unit
) {
    // Returning here keeps the articles[0] lookup below from throwing on an empty list.
    if (pageTemplateModel.articles.isEmpty()) {
        return
    }

    val articles = pageTemplateModel.articles
    ConstraintLayout(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.page_margins),
                end = dimensionResource(R.dimen.page_margins),
                top = dimensionResource(R.dimen.spacing_default),
            )
    ) {
        // The card's end links to cardBorder's start, and the panel's start links to card's end.
        // Together they form the horizontal chain that the weights below act on.
        val (card, cardBorder) = createRefs()

        Column(
            modifier = Modifier
                .constrainAs(card) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(cardBorder.start, 8.dp)
                    height = Dimension.wrapContent
                    width = Dimension.fillToConstraints
                    // Weighted against the panel's 1f, the card takes two of every three parts of
                    // the width the chain shares.
                    horizontalChainWeight = 2f
                }
                .background(OpeningBlockBackground, MaterialTheme.shapes.large)
        ) {
            OpeningBlockBigTeaser(
                teaser = articles[0],
                onTeaserClicked = onTeaserClicked,
            )

            // remaining teasers of the first row, side by side
            if (articles.size > 1) {
                // Only the side teasers are wrapped in this theme, so the big teaser keeps the
                // surrounding one.
                EntertainmentTheme(true) {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        for (index in 1 until articles.size) {
                            val teaser = articles[index]
                            // This sets isRead on the shared item object itself, not on a copy, so
                            // the change stays on the item after this block.
                            teaser.isRead = false
                            ListTeaser(
                                modifier = Modifier.weight(1f),
                                teaser = teaser,
                                onTeaserClicked = onTeaserClicked,
                            )
                        }
                    }
                }
            }
        }

        // The side panel appears only at exactly three columns and only when the model has tabs;
        // otherwise just the card is composed.
        if (numberOfColumns == 3) {
            val tabs = pageTemplateModel.tabs
            if (tabs != null) {
                NetBinnen(
                    modifier = Modifier
                        .constrainAs(cardBorder) {
                            top.linkTo(parent.top)
                            start.linkTo(card.end)
                            end.linkTo(parent.end)
                            // Linking to the card's bottom with a fillToConstraints height makes
                            // the panel exactly as tall as the card.
                            bottom.linkTo(card.bottom)
                            horizontalChainWeight = 1f
                            height = Dimension.fillToConstraints
                            width = Dimension.fillToConstraints
                        }
                        .padding(horizontal = 8.dp),
                    tab = tabs,
                    onTeaserClicked = onTeaserClicked,
                    onMoreClicked = onMoreClicked
                )
            }
        }
    }
}

fun LazyGridScope.buildHomeOpeningTemplate(
    pageTemplateModel: PageTemplateModel,
    numberOfColumns: Int,
    onTeaserClicked: (BaseSectionItem) -> Unit,
    onMoreClicked: (String, ContentKind) -> Unit
) {
    // A zero or negative column count also takes this single-column path.
    if (numberOfColumns <= 1) {
        // The mutable copy lets removeAt take off the first article without changing the model's
        // own list.
        val firstTeaser = pageTemplateModel.articles.toMutableList()
        if (firstTeaser.isEmpty()) {
            return
        }

        val openingTeaser = firstTeaser.removeAt(0)

        item(span = { GridItemSpan(maxLineSpan) }) {
            OpeningBlockBigTeaser(
                teaser = openingTeaser,
                onTeaserClicked = onTeaserClicked,
            )
        }

        for (teaser in firstTeaser) {
            // Each teaser gets the default one-cell span, so with one column it fills its own row.
            item {
                ListTeaser(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_default)),
                    teaser = teaser,
                    onTeaserClicked = onTeaserClicked,
                )
            }
        }

        item(span = { GridItemSpan(maxLineSpan) }) {
            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.spacing_small)))
        }
    } else {
        buildTabletOpeningBlock(
            pageTemplateModel = pageTemplateModel,
            numberOfColumns = numberOfColumns,
            onTeaserClicked = onTeaserClicked,
            onMoreClicked = onMoreClicked
        )
    }
}

private fun LazyGridScope.buildTabletOpeningBlock(
    pageTemplateModel: PageTemplateModel,
    numberOfColumns: Int,
    onTeaserClicked: (BaseSectionItem) -> Unit,
    onMoreClicked: (String, ContentKind) -> Unit
) {
    val teasers = pageTemplateModel.articles.toMutableList()
    if (teasers.isEmpty()) {
        return
    }

    // The first row takes whatever is left over after full rows, from 1 to numberOfColumns
    // articles. With 3 columns, 7 articles give (6 % 3) + 1 = 1, 8 give 2 and 9 give 3. What
    // remains is a multiple of numberOfColumns, so every grid row below it is full.
    val firstRowCount = (teasers.size - 1) % numberOfColumns + 1
    // Both sublists are views over the local copy, not over the model's list.
    val firstRowTeasers = teasers.subList(0, firstRowCount)
    val sectionTeasers = teasers.subList(firstRowCount, teasers.size)

    // The copied model carries only the first-row articles. HomeTabletOpeningBlock shows the first
    // one big and the others side by side.
    val firstRowPageTemplateModel = pageTemplateModel.copy(articles = firstRowTeasers)
    item(span = { GridItemSpan(maxLineSpan) }) {
        HomeTabletOpeningBlock(
            pageTemplateModel = firstRowPageTemplateModel,
            numberOfColumns = numberOfColumns,
            onTeaserClicked = onTeaserClicked,
            onMoreClicked = onMoreClicked
        )
    }

    sectionTeasers.forEachIndexed { index, teaser ->
        item {
            // Because the full-width item ends its own line and the rest fill whole rows, index %
            // numberOfColumns is the column. With 3 columns, index 3 gets the start margin, 4 the
            // middle padding and 5 the end margin. With 2 columns no teaser is in the middle.
            val rowModifier = if (index % numberOfColumns == 0) { // first in row
                Modifier.padding(
                    start = dimensionResource(R.dimen.page_margins),
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
            } else if ((index + 1) % numberOfColumns == 0) { // last in row
                Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = dimensionResource(R.dimen.page_margins),
                    bottom = 0.dp
                )
            } else { // in the middle
                Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_default)
                )
            }

            GridTeaser(
                modifier = rowModifier,
                teaser = teaser,
                onTeaserClicked = onTeaserClicked,
            )
        }
    }
}
