/*
 * Builds a puzzles section from top to bottom: a title, a horizontally scrolling row built from
 * the fixed puzzleItems list, and a "more" button. Every tap, whether on a puzzle image or on the
 * button, ends as one URL string passed to onPuzzleClicked, so the caller decides how to open it.
 * Titles and images are resource IDs that are resolved while composing.
 */
package section.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.elletec.rng.data.entity.Link
import nl.elletec.rtlnieuws.R

@Suppress("unused")
@Composable
fun PuzzleBlock(onPuzzleClicked: (url: String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The title's horizontal padding uses the same page_margins dimension as the row's content
        // padding, so the two line up.
        BlockTitle(
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.page_margins)),
            title = stringResource(id = R.string.puzzles)
        )

        // contentPadding insets the first and last items by page_margins while still letting them
        // scroll to the screen edge. Items sit 16dp apart.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            contentPadding = PaddingValues(dimensionResource(id = R.dimen.page_margins))
        ) {
            // No key is given, so items are identified by their position. That holds because
            // puzzleItems is a fixed top-level list whose order never changes.
            items(
                items = puzzleItems,
            ) { item ->
                PuzzleItem(
                    puzzleItem = item,
                    onItemClicked = { url -> onPuzzleClicked(url) }
                )
            }
        }

        // The more callback receives two values, and only the first, the URL, is forwarded. The
        // label is a localized string paired with a fixed address.
        MoreButton(
            link = Link(
                stringResource(id = R.string.more_puzzles),
                "https://www.news.example/puzzels"
            ),
            onMoreClicked = { url, _ -> onPuzzleClicked(url) }
        )
    }
}

/**
 * Only the image responds to taps. The title below it is not clickable.
 */
@Suppress("unused")
@Composable
fun PuzzleItem(
    puzzleItem: PuzzleItemModel,
    onItemClicked: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = puzzleItem.imageResource),
            contentDescription = "puzzle",
            modifier = Modifier
                .width(200.dp)
                .clickable {
                    // Passes the item's own puzzleUrl, so each tile opens its own puzzle page.
                    onItemClicked(puzzleItem.puzzleUrl)
                }
        )

        Text(
            text = stringResource(id = puzzleItem.titleResource),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Four entries, shown in this order: word search, crossword, sudoku and Swedish puzzle. Each pairs
 * a title string, a drawable and the page to open.
 */
val puzzleItems: List<PuzzleItemModel> = listOf(
    PuzzleItemModel(
        titleResource = R.string.word_searcher,
        imageResource = R.drawable.wordsearch,
        puzzleUrl = "https://www.news.example/puzzels/woordzoeker",
    ),
    PuzzleItemModel(
        titleResource = R.string.crossword,
        imageResource = R.drawable.crossword,
        puzzleUrl = "https://www.news.example/puzzels/kruiswoord"
    ),
    PuzzleItemModel(
        titleResource = R.string.sudoku,
        imageResource = R.drawable.sudoku,
        puzzleUrl = "https://www.news.example/puzzels/sudoku"
    ),
    PuzzleItemModel(
        titleResource = R.string.swedish_puzzle,
        imageResource = R.drawable.arrowword,
        puzzleUrl = "https://www.news.example/puzzels/zweeds"
    )
)
