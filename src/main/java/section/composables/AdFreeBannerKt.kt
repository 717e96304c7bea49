/*
 * Draws an ad-free offer banner: a header image, a prompt, a bordered button and an underlined
 * text link. It keeps no state of its own. Each tap goes straight to the caller through one of the
 * two lambdas, so the caller decides what each action does.
 */
package section.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import base.HorizontalSpacer
import nl.elletec.rtlnieuws.R
import theme.BorderGray
import theme.MediumLightGray

/**
 * The bordered box calls onAdFreeClicked, and the underlined bottom text calls
 * onGiveConsentClicked.
 */
@Composable
fun AdFreeVideoBanner(
    onAdFreeClicked: () -> Unit,
    onGiveConsentClicked: () -> Unit
) {
    // spacedBy puts 8.dp between children. Added to the box's own 8.dp vertical padding, this
    // leaves 16.dp between the button and the text above and below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // FillWidth scales the picture to the full width and keeps its aspect ratio. Because the
        // height is fixed at 128.dp, TopCenter keeps the top edge in view when the scaled picture
        // is taller than that.
        Image(
            painter = painterResource(R.drawable.header_premium_top),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(128.dp),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )

        Text(
            text = stringResource(R.string.adfree_prompt_banner),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h4
        )

        // Bordered, clickable button area; background follows the system theme
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .height(50.dp)
                .clip(MaterialTheme.shapes.small)
                .background(if (isSystemInDarkTheme()) MediumLightGray else Color.White)
                .border(1.dp, BorderGray, MaterialTheme.shapes.medium)
                .clickable(onClick = onAdFreeClicked)
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // The Box's contentAlignment centers this label. The 4.dp bottom padding lifts it
            // slightly inside the 50.dp-high box.
            Text(
                text = stringResource(R.string.adfree_moreinfo),
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.button,
                modifier = Modifier.padding(bottom = 4.dp)
            )
            HorizontalSpacer(10.dp)
            // The explicit CenterEnd overrides the Box's center alignment and puts the arrow at
            // the right end, inside the box's 8.dp horizontal padding.
            Icon(
                painter = painterResource(R.drawable.ic_intro_arrow_dark),
                tint = MaterialTheme.colors.onSurface,
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }

        // Only the text's own bounds respond to taps, not the full width. The fixed BorderGray
        // color does not change with the light or dark theme.
        Text(
            text = stringResource(R.string.adfree_removeprompt),
            modifier = Modifier.clickable(onClick = onGiveConsentClicked),
            color = BorderGray,
            fontSize = 14.sp,
            fontFamily = FontFamily.Serif,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center
        )
    }
}
