/*
 * Draws a single teaser in two layouts: a card with the image on top for grid cells, and a row
 * with text on the left and a fixed-size image on the right for lists. Both paint a
 * surface-coloured background, clip to the small shape and pass the whole teaser to
 * onTeaserClicked when tapped, with the title as the click label. The label is shown only when
 * labelValue is non-null and is held to one 24dp line. The title may wrap to three lines before it
 * is ellipsised.
 */
package section.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rtlnieuws.R
import theme.LabelColor

/**
 * Width comes from the caller's modifier; height follows from the 1.7 image ratio plus the text
 * block below it.
 */
@Composable
internal fun ColumnGridTeaser(
    modifier: Modifier = Modifier,
    teaser: BaseSectionItem,
    onTeaserClicked: (BaseSectionItem) -> Unit,
) {
    val customRadius = 5.dp

    // The background is drawn with the medium shape before the clip to the small shape is applied,
    // so the clip bounds the click ripple and the content but not the background already drawn.
    Column(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = MaterialTheme.shapes.medium
            )
            .clip(MaterialTheme.shapes.small)
            .clickable(onClickLabel = teaser.title) {
                onTeaserClicked(teaser)
            },
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Box stacks its children, so the drawable below shows wherever TeaserImage draws nothing.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.7f)
                .clip(RoundedCornerShape(topStart = customRadius, topEnd = customRadius))
        ) {
            // Crop scales the drawable to cover the whole 1.7:1 area; a 340dp-wide card, for
            // example, gets a 200dp-tall image area.
            Image(
                painter = painterResource(id = R.drawable.autoscale_column_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Uses the same ratio and top-corner clip as the Box, so the teaser image lines up
            // exactly with the background drawable.
            TeaserImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7f)
                    .clip(RoundedCornerShape(topStart = customRadius, topEnd = customRadius)),
                teaser = teaser
            )
        }

        Column(modifier = Modifier.padding(8.dp)) {
            // The fixed 24dp height with a 24sp line height keeps the label to a single line.
            teaser.labelValue?.let { labelValue ->
                Text(
                    text = labelValue,
                    modifier = Modifier.height(24.dp),
                    color = LabelColor,
                    lineHeight = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium
                )
            }

            teaser.title?.let { title ->
                Text(
                    text = title,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}

/**
 * Row form of the column teaser for single-column lists; it always fills the available width.
 */
@Composable
internal fun ColumnListTeaser(
    modifier: Modifier = Modifier,
    teaser: BaseSectionItem,
    onTeaserClicked: (BaseSectionItem) -> Unit,
) {
    // Padding comes before background, clip and clickable, so the surface and the tap area are all
    // inset by spacing_default on both sides.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_default))
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = MaterialTheme.shapes.medium
            )
            .clip(MaterialTheme.shapes.small)
            .clickable(onClickLabel = teaser.title) {
                onTeaserClicked(teaser)
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the text whatever width remains after the fixed-width image.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(8.dp)
        ) {
            val labelValue = teaser.labelValue
            if (labelValue != null) {
                Text(
                    text = labelValue,
                    modifier = Modifier.height(24.dp),
                    color = LabelColor,
                    lineHeight = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // Unlike the grid teaser, this passes the title to Text directly, without a null
            // check.
            Text(
                text = teaser.title,
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.titleMedium
            )
        }

        // The fixed 120 by 100dp size makes the image the same size in every row, whatever the
        // title length.
        TeaserImage(
            modifier = Modifier
                .width(120.dp)
                .height(100.dp),
            teaser = teaser
        )
    }
}
