/*
 * Shows one tab as a vertical column: an optional title, a scrolling list of teaser rows, and an
 * optional "more" button at the bottom. NetBinnen reads the title, the articles and the link from
 * the Tabs value and builds one NetBinnenItem per article. NetBinnen never handles taps itself. A
 * teaser tap calls onTeaserClicked with that article, and a tap on the button calls onMoreClicked
 * with the link URL and ContentKind.SECTION. Each row shows a fixed-minimum-width date cell next
 * to the teaser title.
 */
package section.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import base.HorizontalSpacer
import app.section.model.Tabs
import app.theme.dateTextColor
import nl.elletec.rng.ContentKind
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.utils.Utils
import nl.elletec.rtlnieuws.R

@Composable
fun NetBinnen(
    modifier: Modifier = Modifier,
    tab: Tabs,
    onTeaserClicked: (BaseSectionItem) -> Unit,
    onMoreClicked: (String, ContentKind) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // When the title is null, no title block is drawn and the list starts at the top.
        tab.title?.let {
            BlockTitle(
                title = it
            )
        }

        // Weight 1f gives the list only the height left after the title and button. This keeps the
        // button visible under a list that scrolls, instead of the button being pushed off screen.
        LazyColumn(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(tab.articles) {
                NetBinnenItem(
                    teaser = it,
                    onTeaserClicked = onTeaserClicked
                )
            }
        }

        // Comparing with true turns a null link, text or url into false. The button appears only
        // when both text and url hold non-blank content, so a link with only one of them shows
        // nothing.
        if (tab.link?.text?.isNotBlank() == true && tab.link?.url?.isNotBlank() == true) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(
                        color = MaterialTheme.colors.secondary,
                        shape = MaterialTheme.shapes.medium
                    )
                    .clickable {
                        // The non-null assertion depends on the check above having passed for the
                        // same tab. The URL is read again from tab.link when the tap happens.
                        onMoreClicked.invoke(tab.link?.url!!, ContentKind.SECTION)
                    }
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier
                        .padding(bottom = 4.dp),
                    text = tab.link?.text!!,
                    style = MaterialTheme.typography.button,
                    color = MaterialTheme.colors.onSecondary,
                    overflow = TextOverflow.Ellipsis
                )
                HorizontalSpacer(space = 10.dp)
                // CenterEnd pins the arrow to the right edge of the Box. The Box's own
                // contentAlignment keeps the label centred.
                Icon(
                    painter = painterResource(id = R.drawable.ic_intro_arrow_dark),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd),
                    tint = MaterialTheme.colors.primary
                )
            }
        }
    }
}

@Composable
fun NetBinnenItem(
    teaser: BaseSectionItem,
    onTeaserClicked: (BaseSectionItem) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClickLabel = teaser.title
            ) {
                onTeaserClicked(teaser)
            }
    ) {
        // A minimum width of 70dp keeps the date cells at least equally wide, so titles in
        // consecutive rows start at the same x position when the dates fit.
        Box(
            modifier = Modifier
                .widthIn(min = 70.dp),
            contentAlignment = Alignment.Center
        ) {
            // Utils.getInlineDateFormat turns the item's dateCreated into the short date text
            // shown at the start of the row.
            Text(
                Utils.getInlineDateFormat(teaser.dateCreated),
                color = dateTextColor,
                style = MaterialTheme.typography.caption
            )
        }

        HorizontalSpacer(space = 8.dp)

        TeaserTitle(
            text = teaser.title
        )
    }
}
