/*
 * Draws a full-size vertical gradient over whatever sits beneath it. It runs from fully
 * transparent black at the top to partly opaque black at the bottom, darkening the lower part so
 * content placed there stands out.
 */
package base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun ImageOverlayForReadibility(modifier: Modifier = Modifier) {
    val dr_1 = 0.0f to Color(0x00000000)
    val dr_2 = 1.0f to Color(0x7D000000)

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    dr_1,
                    dr_2,
                )
            )
    )
}
