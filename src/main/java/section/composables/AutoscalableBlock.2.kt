package section.composables

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.unit.Dp
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Block

/**
 * One grid item per article, then a divider. When articles is null, only the divider is emitted.
 */
internal fun LazyGridScope.buildAutoscalableBlock(
    block: Block,
    minTeaserWidth: Dp,
    onTeaserClicked: (BaseSectionItem) -> Unit,
) {
    block.articles?.let { teasers ->
        items(items = teasers) { teaser ->
            Teasers.gridTeaser(teaser = teaser, onTeaserClicked = onTeaserClicked)
        }
    }
    // Spans every column so the next block starts on a new row.
    item(span = { GridItemSpan(currentLineSpan = maxLineSpan) }) {
        blockDivider()
    }
}
