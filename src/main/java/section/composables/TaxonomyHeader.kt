/*
 * Builds a taxonomy page header from a HeaderModel, top to bottom: a breadcrumb row of crumb
 * titles, a thick primary-coloured divider, a block with the parent and current names beside an
 * optional round image, and an optional follow toggle. Each optional part is drawn only when its
 * HeaderModel field is non-null, so missing data shrinks the layout instead of leaving blank
 * space. The follow state lives inside FollowButton; TaxonomyHeader only passes the model and the
 * click callback through.
 */
package section.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.section.model.HeaderModel
import base.HorizontalSpacer
import base.RemoteImage
import nl.elletec.rng.data.entity.SectionChild
import nl.elletec.rtlnieuws.R

@Composable
fun TaxonomyHeader(
    taxonomyHeader: HeaderModel,
    onFollowClicked: (HeaderModel) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Breadcrumb trail: child titles separated by arrows
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty crumbs list leaves this row with no children, but the row still takes its
            // vertical padding.
            taxonomyHeader.crumbs.forEachIndexed { index, sectionChild: SectionChild ->
                Text(
                    text = sectionChild.title,
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h5,
                )
                // The arrow is drawn only between crumbs, never after the last one: with three
                // crumbs, arrows follow indices 0 and 1.
                if (index < taxonomyHeader.crumbs.size - 1) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_intro_arrow_dark),
                        contentDescription = null,
                        tint = MaterialTheme.colors.primary,
                    )
                }
            }
        }
        Divider(
            color = MaterialTheme.colors.primary,
            thickness = 4.dp,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row {
                // The weight lets the name column take all width left over after the 58 dp image,
                // so long names wrap instead of pushing the image off the row.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    taxonomyHeader.parentName?.run {
                        Text(
                            text = this,
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.h2,
                        )
                    }
                    taxonomyHeader.currentName?.run {
                        Text(
                            text = this,
                            color = MaterialTheme.colors.primary,
                            style = MaterialTheme.typography.h6,
                        )
                    }
                }
                taxonomyHeader.imageUrl?.run {
                    RemoteImage(
                        Modifier
                            .size(58.dp)
                            .clip(CircleShape),
                        this,
                        null,
                    )
                }
            }
            // The parentUrl text is rendered as HTML only when isHidden is true; otherwise this
            // block shows only the names and image.
            if (taxonomyHeader.isHidden) {
                taxonomyHeader.parentUrl?.run {
                    HtmlText(this)
                }
            }
        }
        // The title value itself is not used here; a non-null title only decides whether the
        // follow button appears at all.
        taxonomyHeader.title?.run {
            FollowButton(
                taxonomyHeader = taxonomyHeader,
                onFollowClicked = onFollowClicked,
            )
        }
    }
}

/**
 * Draws a full-width rounded button whose label switches between follow and unfollow, with a bell
 * icon pinned to the right edge.
 */
@Composable
fun FollowButton(
    taxonomyHeader: HeaderModel,
    onFollowClicked: (HeaderModel) -> Unit,
) {
    // remember has no key, so this state takes isVisible only on first composition and then keeps
    // its own value across recompositions.
    var isFollowed by remember { mutableStateOf(taxonomyHeader.isVisible) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(50.dp)
            .clip(MaterialTheme.shapes.large)
            .background(MaterialTheme.colors.surface)
            .clickable {
                // The local state flips first so the label changes at once; the callback gets the
                // unchanged model and must track follow state itself.
                isFollowed = !isFollowed
                onFollowClicked(taxonomyHeader)
            }
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(
                id = when {
                    isFollowed -> R.string.unfollow
                    else -> R.string.follow
                }
            ),
            modifier = Modifier.padding(bottom = 4.dp),
            color = MaterialTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.h4,
        )

        HorizontalSpacer(10.dp)

        // In a Box children overlap, so the label stays centred through contentAlignment while the
        // icon is moved to the right end on its own.
        Icon(
            painter = painterResource(id = R.drawable.ic_bell),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd),
            tint = MaterialTheme.colors.primary,
        )
    }
}
