/*
 * Renders a section page as one lazy vertical grid. SectionScreen turns the view model's flows
 * into Compose state, picks a column count from the window width class, applies the section's
 * theme and passes everything to SectionGrid. SectionGrid walks the ordered content list and
 * dispatches on each entry's runtime type, and for blocks on their type, adding full-width or
 * single-cell items to the grid. Paged taxonomy teasers come from a separate LazyPagingItems
 * source and are placed where a TeaserAds entry appears, interleaved with that entry's ads by
 * taxonomyBlock.
 */
package section.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.section.model.BlockAd
import app.section.model.ContentItem
import app.section.model.HeaderModel
import app.section.model.PageTemplateModel
import app.section.model.TeaserAds
import nl.elletec.rng.ContentKind
import nl.elletec.rng.data.entity.AdData
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Block
import nl.elletec.rng.data.entity.Theme
import nl.elletec.rng.section.SectionViewModel
import nl.elletec.rtlnieuws.R
import app.theme.WithTheme
import androidx.compose.foundation.lazy.grid.LazyGridScope

/**
 * Screen entry point: it collects the view model's state and hands it to SectionGrid. Follow and
 * notification actions are routed back into the view model, and every other click goes to the
 * caller's callbacks.
 */
@Composable
fun SectionScreen(
    modifier: Modifier = Modifier,
    viewModel: SectionViewModel,
    windowSizeClass: WindowSizeClass,
    onTeaserClicked: (BaseSectionItem) -> Unit,
    onMoreClicked: (url: String?, kind: ContentKind) -> Unit,
    onBlockClicked: (url: String?) -> Unit,
    onAdFreeClicked: () -> Unit,
    onPuzzleClicked: (url: String?) -> Unit,
    onGiveConsentClicked: () -> Unit
) {
    // collectAsState recomposes the screen whenever one of these flows emits, so the grid is
    // rebuilt from the latest block list, subscription flag and section.
    val blocks by viewModel.taxonomyItems.collectAsState()
    // The returned LazyPagingItems updates its itemCount as pages load, which recomposes the grid
    // and grows the taxonomy teaser run.
    val pagedItems = viewModel.pagedItems.collectAsLazyPagingItems()
    val isSubscribed by viewModel.subscriptionState.collectAsState()
    val section by viewModel.sectionFlow.collectAsState()

    // The grid state is taken from the view model rather than remembered here, so the scroll
    // position lasts as long as that view model instance does.
    val listState = viewModel.listState

    // Until the section has loaded, or when it has no theme in its metadata, the default theme is
    // used.
    WithTheme(theme = section?.metadata?.theme ?: Theme.RTLNIEUWS) {
        Column {

            // Number of grid columns follows the window width class
            val columns = when {
                // Width classes compare by size, so Compact gives 1 column, Expanded gives 3, and
                // the only class in between, Medium, gives 2.
                windowSizeClass.widthSizeClass <= WindowWidthSizeClass.Compact -> 1
                windowSizeClass.widthSizeClass >= WindowWidthSizeClass.Expanded -> 3
                else -> 2
            }

            // A 4 dp strip in the background colour separates the grid from whatever sits above
            // the screen.
            Divider(color = MaterialTheme.colors.background, thickness = 4.dp)
            SectionGrid(
                modifier = modifier,
                columns = columns,
                gridState = listState,
                onTeaserClicked = onTeaserClicked,
                onMoreClicked = onMoreClicked,
                onBlockClicked = onBlockClicked,
                onAdFreeClicked = onAdFreeClicked,
                onPuzzleClicked = onPuzzleClicked,
                isSubscribed = isSubscribed,
                onSubscribedToSection = {
                    viewModel.subscribeToNotifications()
                },
                onFollowClicked = {
                    viewModel.toggleFollow(it)
                },
                blocks = blocks,
                taxonomyItems = pagedItems,
                onGiveConsentClicked = onGiveConsentClicked,
            )
        }
    }
}

/**
 * Builds the grid from the ordered content list. Each entry contributes zero or more items to the
 * same grid scope, so the list order is the on-screen order.
 */
@Composable
fun SectionGrid(
    modifier: Modifier = Modifier,
    columns: Int,
    gridState: LazyGridState,
    onTeaserClicked: (BaseSectionItem) -> Unit,
    onMoreClicked: (url: String?, kind: ContentKind) -> Unit,
    onBlockClicked: (url: String?) -> Unit,
    onAdFreeClicked: () -> Unit,
    onPuzzleClicked: (url: String?) -> Unit,
    isSubscribed: Boolean,
    onSubscribedToSection: (value: Boolean) -> Unit,
    onFollowClicked: (header: HeaderModel) -> Unit,
    blocks: List<ContentItem>,
    taxonomyItems: LazyPagingItems<BaseSectionItem>,
    onGiveConsentClicked: () -> Unit,
) {
    // Every row has exactly `columns` cells. Full-width items ask for maxLineSpan, so they fill a
    // row whatever the column count is.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier.fillMaxHeight(),
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_default)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_default)),
    ) {
        // Entries are matched on runtime type. Any type not handled here, and any block type
        // without a branch below, adds nothing to the grid.
        blocks.forEach { item ->
            when (item) {
                is Block -> {
                    when (item.type) {
                        Block.Type.BEST_OF_THE_DAY -> {
                            // The build helpers add their items directly to this grid scope
                            // instead of returning a composable, which is why they are called
                            // outside any item block.
                            buildBestOfTheDayBlock(item, columns, onTeaserClicked)
                        }

                        Block.Type.TEMPLATE -> {
                            buildTemplateBlock(
                                item,
                                columns,
                                onTeaserClicked,
                                onMoreClicked,
                                isSubscribed,
                                onSubscribedToSection,
                            )
                        }
                        Block.Type.MOST_SHARED -> {
                        }

                        Block.Type.AUTOSCALABLE -> {
                            buildAutoscalableBlock(item, onTeaserClicked, onMoreClicked)
                        }

                        Block.Type.SPECIAL_BLOCK -> {
                            // maxLineSpan gives this item the whole row, so it never shares a line
                            // with a teaser.
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                SpecialBlock(
                                    block = item,
                                    onBlockClicked = onBlockClicked,
                                )
                                // The divider sits inside the same grid item, so it scrolls with
                                // the block and takes no grid spacing of its own.
                                BlockDivider()
                            }
                        }

                        Block.Type.SLIDESHOW_BLOCK -> {
                        }

                        Block.Type.PUZZLE_BLOCK -> {
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                PuzzleBlock(
                                    onPuzzleClicked = onPuzzleClicked,
                                )
                            }
                        }

                        Block.Type.AD_BLOCK -> {
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                Column {
                                    // Copying the title to a local value lets the null check
                                    // smart-cast it for BlockTitle.
                                    val title = item.title
                                    if (title != null) {
                                        BlockTitle(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = dimensionResource(R.dimen.page_margins)),
                                            title = title,
                                        )
                                    }
                                    // One ad per configured slot of the block
                                    val ads = item.adSlots?.map { slot ->
                                        AdData(
                                            null,
                                            AdData.Location.AD_BLOCK,
                                            null,
                                            slot?.position,
                                            AdData.SIZES_AD_BLOCK,
                                        ).apply {
                                            // Each slot's position goes into the constructor,
                                            // while slotpos can only be set afterwards. A null
                                            // slot still produces an AdData, with both values
                                            // null.
                                            slotPos = slot?.slotpos
                                        }
                                    }
                                    // When the block has no adSlots, ads is null and is passed on
                                    // as null rather than as an empty list.
                                    PromotedArticleBlock(ads)
                                }
                            }
                        }

                        else -> {}
                    }
                }

                is PageTemplateModel -> {
                    buildHomeOpeningTemplate(
                        item,
                        columns,
                        onTeaserClicked,
                        onMoreClicked,
                    )
                }

                is AdData -> {
                    // A standalone ad entry gets a full-width row with a divider under it, just
                    // like the special block.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Column {
                            DisplayAd(
                                adMetadata = item,
                                onAdFreeClicked = onAdFreeClicked,
                                onGiveConsentClicked = onGiveConsentClicked,
                            )
                            BlockDivider()
                        }
                    }
                }

                is HeaderModel -> {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        TaxonomyHeader(
                            taxonomyHeader = item,
                            onFollowClicked = onFollowClicked,
                        )
                    }
                }

                is TeaserAds -> {
                    // The paged teasers are placed at the position of this entry in the list, and
                    // the entry itself only supplies the two ads mixed into them.
                    taxonomyBlock(
                        items = taxonomyItems,
                        block = item,
                        columns = columns,
                        onTeaserClicked = onTeaserClicked,
                        onAdFreeClicked = onAdFreeClicked,
                        onGiveConsentClicked = onGiveConsentClicked,
                    )
                }

                is BlockAd -> {
                    buildHomeBlockWithSideAd(
                        homeBlockWithSideAdModel = item,
                        columns = columns,
                        onTeaserClicked = onTeaserClicked,
                        onAdFreeClicked = onAdFreeClicked,
                        onGiveConsentClicked = onGiveConsentClicked,
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * A taxonomy page's paged teasers: a list with one column, a grid with more; the block's first ad
 * follows the third teaser and its second ad the eighth, each on a row of its own.
 */
private fun LazyGridScope.taxonomyBlock(
    items: LazyPagingItems<BaseSectionItem>,
    block: TeaserAds,
    columns: Int,
    onTeaserClicked: (BaseSectionItem) -> Unit,
    onAdFreeClicked: () -> Unit,
    onGiveConsentClicked: () -> Unit,
) {
    // itemCount covers every index Paging currently reports. Reading items[index] inside the item
    // content is what lets Paging load the next page as the user scrolls towards the end.
    for (index in 0 until items.itemCount) {
        // Without a span, each teaser takes a single cell, so with 2 columns teasers 0 and 1 share
        // the first row.
        item {
            // An index that has not loaded yet returns null and produces an empty cell for that
            // position.
            items[index]?.let { teaser ->
                if (columns == 1) {
                    ListTeaser(
                        Modifier.fillMaxWidth().padding(horizontal = dimensionResource(id = R.dimen.spacing_default)),
                        teaser, onTeaserClicked,
                    )
                } else {
                    GridTeaser(Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_default)), teaser, onTeaserClicked)
                }
            }
        }
        // Worked example with 2 columns: teasers 0 and 1 fill row one, and teaser 2 sits alone on
        // row two. The full-width first ad cannot fit beside it, so it starts row three and leaves
        // row two's second cell empty. With fewer than three teasers loaded, neither ad appears.
        val ad: AdData? = when (index) {
            2 -> block.firstAd
            7 -> block.secondAd
            else -> null
        }
        // A missing ad in the block means nothing is added at that index, and the teasers continue
        // without a gap.
        if (ad != null) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                DisplayAd(adMetadata = ad, onAdFreeClicked = onAdFreeClicked, onGiveConsentClicked = onGiveConsentClicked)
            }
        }
    }
    // This full-width trailing item is added after the loop every time, even when itemCount is
    // zero.
    item(span = { GridItemSpan(maxLineSpan) }, content = TaxonomyBlockSingletons.content)
}
