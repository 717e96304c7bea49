/*
 * Renders a BaseSectionItem as a teaser in five layouts: a grid card, a list row, a full-width
 * opening block, a two-column tablet opening block and a text-only entry. Each layout wraps its
 * content in a clickable container that passes the same item to onTeaserClicked. The grid, list
 * and text-only layouts first set teaser.isRead to true, changing the shared item object. The
 * opening blocks leave that flag alone. In the grid and list layouts, the read state dims the
 * image through showReadMask and dims the label, and live blogs never count as read there.
 */
package section.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.LabelType
import base.ImageOverlayForReadibility
import base.VerticalSpacer
import nl.elletec.rtlnieuws.R

@Composable
fun GridTeaser(
    modifier: Modifier = Modifier,
    teaser: BaseSectionItem,
    onTeaserClicked: (BaseSectionItem) -> Unit
){
    // Live blogs are never shown as read
    val read = if (teaser.labelType == LabelType.LIVE_BLOG) false else teaser.isRead
    Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                    .clickable {
                        // Setting the flag before the callback means the handler gets the item
                        // already marked as read. The local read value above was captured during
                        // composition and does not change here.
                        teaser.isRead = true
                        onTeaserClicked(teaser)
                    }
    ) {
        TeaserImage(
                modifier =   Modifier.fillMaxWidth().aspectRatio(1.7f).clip(MaterialTheme.shapes.medium),
                teaser = teaser,
                showReadMask = read)

        // An 8 dp gap separates the image from the label and title below it.
        VerticalSpacer(8.dp)

        // A label appears only when labelValue is not null. A missing labelType falls back to
        // NONE. The grid passes a null theme, while the list layout passes parentTheme.
        teaser.labelValue?.let { labelValue ->
            val labelType = teaser.labelType ?: LabelType.NONE
            TeaserLabel(modifier = Modifier.padding(top = 4.dp),
                    text = labelValue,
                    labelType = labelType,
                    theme = null,
                    dimmed = read)
        }

        TeaserTitle(text = teaser.title)
    }
}

@Composable
fun ListTeaser(
        modifier: Modifier = Modifier,
        teaser: BaseSectionItem,
        onTeaserClicked: (BaseSectionItem) -> Unit
){
    // Uses the same rule as GridTeaser: for a live blog, read is always false, whatever isRead
    // holds.
    val read = if (teaser.labelType == LabelType.LIVE_BLOG) false else teaser.isRead
    // onClickLabel gives accessibility services the teaser title as the name of the click action.
    Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                    .fillMaxWidth()
                    .clickable(onClickLabel = teaser.title) {
                        teaser.isRead = true
                        onTeaserClicked(teaser)
                    }){
        // The thumbnail has a fixed size of 145 by 80 dp, about 1.81 to 1, so every row has the
        // same image footprint.
        TeaserImage(
                modifier = Modifier
                        .width(145.dp)
                        .height(80.dp)
                        .clip(MaterialTheme.shapes.medium),
                teaser = teaser,
                showReadMask = read)

        Spacer(
                modifier =
                Modifier.width(dimensionResource(R.dimen.spacing_default)))
        // fillMaxWidth inside the Row takes only the width left after the image and the spacer.
        Column(modifier = Modifier.fillMaxWidth()) {
            teaser.labelValue?.let { labelValue ->
                val labelType= teaser.labelType ?: LabelType.NONE
                TeaserLabel(
                        text = labelValue,
                        labelType = labelType,
                        theme = teaser.parentTheme,
                        dimmed = read)
            }

            TeaserTitle(text = teaser.title)
        }
    }
}


/**
 * On click this variant does not set isRead, and it passes no read mask to TeaserImage.
 */
@Composable
fun OpeningBlockBigTeaser(
        modifier: Modifier = Modifier,
        teaser: BaseSectionItem,
        onTeaserClicked: (BaseSectionItem) -> Unit
){
    // The Box and the image share the 1.7 aspect ratio, so the image fills the container exactly.
    Box(
            modifier = modifier
            .fillMaxWidth()
                    .aspectRatio(1.7f)
                    .clickable { onTeaserClicked.invoke(teaser) }
    ) {
        TeaserImage(
                modifier = Modifier.fillMaxWidth().aspectRatio(1.7f),
                teaser = teaser)

        // Box draws its children in order, so this overlay sits above the image and below the
        // text.
        ImageOverlayForReadibility()

        // fillMaxHeight together with Arrangement.Bottom pushes the label and title to the bottom
        // edge, with 8 dp of padding under them.
        Column(
                verticalArrangement = Arrangement.Bottom,
                modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(bottom = 8.dp)
        ) {
            teaser.labelValue?.let { labelValue ->
                OpeningTeaserLabel(
                        text = labelValue,
                        labelType = teaser.labelType  ?: LabelType.NONE
                )
            }

            Text(
                    text = teaser.title,
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_default)),
                    color = Color.White,
                    style = MaterialTheme.typography.h5
            )
        }
    }
}


@Composable
fun OpeningBlockBigTeaserTablet(
        modifier: Modifier = Modifier,
        teaser: BaseSectionItem,
        onTeaserClicked: (BaseSectionItem) -> Unit
){

    // page_margins sets the start and end padding. Because padding comes before clickable, the
    // margin area lies outside the click target.
    val margin = dimensionResource(R.dimen.page_margins)
    Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
            modifier = modifier
                    .fillMaxWidth()
                    .padding(
                            start = margin,
                            top = dimensionResource(R.dimen.spacing_default),
                            end = margin
                    )
                    .clickable(onClickLabel = teaser.title) { onTeaserClicked.invoke(teaser) }
    ){
        // Both children have weight 1f, so after the 16 dp gap they split the row width equally.
        TeaserImage(
                modifier = Modifier.weight(1f).fillMaxWidth(0.5f).clip(MaterialTheme.shapes.medium),
                teaser = teaser)

        Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.weight(1f)
        ) {

            teaser.labelValue?.let { labelValue ->
                val labelType = teaser.labelType ?: LabelType.NONE
                OpeningTeaserLabel(
                        text = labelValue,
                        labelType = labelType
                )
            }

            // Only this layout checks title for null before showing TeaserTitle.
            teaser.title?.let { title ->
                TeaserTitle(
                        text = title)
            }

            // The lead text appears only in this tablet layout, and only when it is not null.
            teaser.lead?.let { lead ->
                Text(
                        text = lead,
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.body2)
            }
        }
    }
}

@Composable
fun TeaserWithoutImage(
        modifier: Modifier = Modifier,
        teaser: BaseSectionItem,
        onTeaserClicked: (BaseSectionItem) -> Unit
){

    // This text-only layout has no image, so its only read cue is the dimmed label.
    Column(
            modifier = modifier
                    .fillMaxWidth()
                    .clickable {
                        teaser.isRead = true
                        onTeaserClicked.invoke(teaser)
                    }
    ) {
        teaser.labelValue?.let { labelValue ->
            val labelType = teaser.labelType ?: LabelType.NONE
            // dimmed reads teaser.isRead directly, without the live-blog rule that GridTeaser and
            // ListTeaser apply.
            TeaserLabel(theme = teaser.parentTheme,
                    text = labelValue,
                    dimmed = teaser.isRead,
                    labelType = labelType,
            )
        }

        TeaserTitle(text = teaser.title)
    }
}
