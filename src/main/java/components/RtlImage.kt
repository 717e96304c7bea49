/*
 * Wraps Coil's AsyncImage so callers pass only a url and the options they need; every parameter
 * goes through unchanged.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** An image loaded from [url]; [placeholder] shows while it loads. */
@Composable
fun RtlImage(
    modifier: Modifier = Modifier,
    url: String?,
    contentDescription: String?,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Painter? = null,
    colorFilter: ColorFilter? = null,
) {
    // Images are scaled to fit inside their bounds unless the caller picks another content scale.
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}
