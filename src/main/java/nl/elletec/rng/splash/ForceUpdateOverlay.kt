/*
 * Builds a full-screen overlay in a forced dark theme: a background image fills the screen, and a
 * centred column on top shows a logo, an explanation string over a translucent band, and one
 * button. The composable holds no state of its own. Its only input is the click callback, which
 * the button forwards unchanged. VerticalGradient draws the band behind the explanation text.
 */
package nl.elletec.rng.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import base.CallToActionButton
import nl.elletec.rtlnieuws.R
import app.theme.RtlNewsTheme

@Composable
public fun ForceUpdateOverlay(onUpdateClicked: () -> Unit) {
    // Forcing darkTheme makes MaterialTheme.colors.onBackground below resolve from the dark
    // palette, whatever the system setting is.
    RtlNewsTheme(
        darkTheme = true,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // This image is drawn first, so it sits behind everything else in the Box. With a null
            // content description, accessibility services treat it as decoration.
            Image(
                painter = painterResource(id = R.drawable.splash_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )

            // The column takes the top 80% of the height and centres its children within that
            // part, so the group sits above the screen's true centre.
            Column(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.8f), verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(id = R.drawable.logo_dark),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.6f)
                )

                // This is a fixed 200.dp band. The gradient is emitted before the text, so the
                // text is drawn on top of it.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp), contentAlignment = Alignment.Center) {
                    VerticalGradient()
                    Text(
                        text = stringResource(id = R.string.force_update_explanation),
                        modifier = Modifier.padding(dimensionResource(R.dimen.page_margins)),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1,
                        color = MaterialTheme.colors.onBackground,
                    )
                }

                // The button uses the same 0.6 width fraction as the logo, so their widths match.
                CallToActionButton(
                    text = stringResource(id = R.string.update_app),
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .height(50.dp),
                    onClick = { onUpdateClicked() })
            }
        }
    }
}

/**
 * Color(0x141D26) is an Int with zero alpha bits, so both ends of the gradient are fully
 * transparent. The middle stop has alpha 0xAA (170 of 255), so the band is darkest at its centre
 * and fades out at the top and bottom. Through fillMaxSize it takes the full size of its parent.
 */
@Composable
public fun VerticalGradient(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    0.0f to Color(0x141D26),
                    0.5f to Color(0xAA141D26),
                    1.0f to Color(0x141D26),
                )
            )
    )
}
