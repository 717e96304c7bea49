/*
 * Draws a 56dp top bar on the theme background, with a logo centered in it and a back button
 * pinned to the start edge. The logo drawable is picked from RngApplication.darkMode each time the
 * bar composes, and tapping the icon calls the caller's onBackClicked.
 */
package base

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.elletec.rng.RngApplication
import nl.elletec.rtlnieuws.R

@Composable
fun AppBarWithLogoAndBack(onBackClicked: () -> Unit) {
    // Center alignment places the 136dp-wide logo in the middle, and only the back button
    // overrides it with CenterStart. Its arrow is tinted with the theme's onBackground color
    // rather than keeping the drawable's own white.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = 56.dp)
            .background(color = MaterialTheme.colors.background),
        contentAlignment = Alignment.Center,
    ) {
        // Logo
        Image(
            painter = painterResource(
                if (RngApplication.darkMode)
                    R.drawable.logo_dark
                else
                    R.drawable.logo_light,
            ),
            modifier = Modifier
                .width(136.dp),
            contentDescription = null,
        )
        // Back button
        IconButton(
            modifier = Modifier
                .align(Alignment.CenterStart),
            onClick = { onBackClicked() },
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back_white),
                    contentDescription = "Terug",
                    tint = MaterialTheme.colors.onBackground,
                )
            },
        )
    }
}
