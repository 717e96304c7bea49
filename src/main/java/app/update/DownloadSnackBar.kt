/*
 * Two Compose bars for a flexible in-app download. One shows a progress fraction as a bar and a
 * whole-number percentage; the other says the update is downloaded and offers a button whose click
 * goes to the caller. Both share the full-width snackbar background and white text and hold no
 * state of their own, so the caller decides which one to show.
 */
package app.update

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import base.HorizontalSpacer
import base.VerticalSpacer
import theme.AppTheme
import nl.elletec.rtlnieuws.R

/**
 * progress is expected as a 0..1 fraction, and the same value drives both the bar and the label.
 */
@Composable
fun DownloadProgressBar(progress: Float) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.snackbarBackground)
            .padding(dimensionResource(R.dimen.spacing_default)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the text and bar take all the width left after the percentage label.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.downloading),
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium
            )
            VerticalSpacer(8.dp)
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier.fillMaxWidth()
            )
        }
        HorizontalSpacer(16.dp)
        // toInt truncates, so 0.999 shows 99% and only exactly 1.0 shows 100%.
        Text(
            text = "${(progress * 100).toInt()}%",
            color = Color.White
        )
    }
}

/**
 * Nothing is installed here; calling the click callback is the only effect.
 */
@Composable
fun DownloadCompletedSnack(
    onCompletedClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.snackbarBackground)
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_default),
                vertical = dimensionResource(R.dimen.spacing_small),
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.update_downloaded),
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium
        )
        HorizontalSpacer(16.dp)
        Button(onClick = { onCompletedClicked() }) {
            Text(text = stringResource(R.string.update_app))
        }
    }
}
