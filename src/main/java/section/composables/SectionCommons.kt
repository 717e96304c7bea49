/*
 * Shared Compose building blocks for section screens, all styled from AppTheme: a thick divider
 * between blocks, a title row with an accent bar, and a "more" button that reports its link's URL
 * and a content kind to the caller. The button draws nothing unless its link has both a URL and
 * text.
 */
package section.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.elletec.rng.ContentKind
import nl.elletec.rng.data.entity.EntityMetadata.Bundle
import nl.elletec.rng.data.entity.Link
import nl.elletec.rtlnieuws.R
import theme.AppTheme
import base.HorizontalSpacer

/**
 * Separates content blocks with a 10 dp bar in the splitter colour.
 */
@Composable
fun BlockDivider() {
    Divider(
        color = AppTheme.colors.splitter,
        thickness = 10.dp,
    )
}

@Composable
fun BlockTitle(
    modifier: Modifier = Modifier,
    title: String,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Accent marker, 5 by 20 dp, centred vertically against the title text.
        Box(
            modifier = Modifier
                .width(5.dp)
                .height(20.dp)
                .background(AppTheme.colors.accent)
        )

        HorizontalSpacer(8.dp)

        Text(
            modifier = Modifier.padding(
                top = 8.dp,
                bottom = 8.dp
            ),
            color = AppTheme.colors.primaryText,
            text = title,
            style = AppTheme.typography.title,
        )
    }

}

@Composable
fun MoreButton(
    link: Link,
    onMoreClicked: (url: String, contentKind: ContentKind) -> Unit
) {
    // If either field is null or blank, nothing is emitted, so callers need not check the link
    // first.
    if (!link.url.isNullOrBlank() && !link.text.isNullOrBlank()) {
        // The listed content bundles open as NODE; SECTIONS, any other bundle, and null metadata
        // or a null bundle all fall through to SECTION.
        val kind = when (link.metadata?.entityBundle) {
            Bundle.SECTIONS -> ContentKind.SECTION
            Bundle.ARTICLE,
            Bundle.COLUMN,
            Bundle.VIDEO,
            Bundle.PAGE,
            Bundle.LIVESTREAM,
            Bundle.POLL,
            Bundle.BUNDLE -> ContentKind.NODE
            else -> ContentKind.SECTION
        }

        // Modifier order matters: the splitter background fills the outer padded strip, then
        // height, clip and secondary background form the rounded button, so clicks and ripple stay
        // inside the rounded shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.splitter)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .height(50.dp)
                .clip(AppTheme.shapes.small)
                .background(AppTheme.colors.secondary)
                .clickable {
                    onMoreClicked(
                        link.url ?: "",
                        kind
                    )
                }
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                modifier = Modifier.padding(bottom = 4.dp),
                text = link.text ?: "", style = AppTheme.typography.body,
                color = AppTheme.colors.primaryText,
                overflow = TextOverflow.Ellipsis
            )
            HorizontalSpacer(10.dp)
            // Decorative arrow with no content description, pinned to the end while the text stays
            // centred.
            Icon(
                painterResource(R.drawable.ic_intro_arrow_dark),
                null,
                tint = AppTheme.colors.accent,
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
    }
}
