/*
 * Small stateless Compose building blocks: fixed-size spacers, a spinner centered in all available
 * space, a network image and a rounded call-to-action button. The image composable builds a Coil
 * ImageRequest with a fixed User-Agent header. It adds a Basic Authorization header whenever
 * UrlUtils reports a non-production environment, then hands the request to AsyncImage. Layout
 * comes entirely from the caller's modifier and parameters.
 */
package base

import android.util.Base64
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rtlnieuws.R

/**
 * Sets only a width, for gaps between items in a Row.
 */
@Composable
fun HorizontalSpacer(space: Dp) {
    Spacer(
        Modifier
            .width(space)
    )
}

@Composable
fun VerticalSpacer(space: Dp) {
    Spacer(
        Modifier
            .height(space)
    )
}

@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = MaterialTheme.colors.primary)
    }
}

/**
 * By default the image is cropped to fill its bounds and drawn without a color filter.
 */
@Composable
fun RtlImage(
    modifier: Modifier = Modifier,
    url: String?,
    contentDescription: String?,
    contentScale: ContentScale = ContentScale.Crop,
    placeholder: Painter = painterResource(R.drawable.placeholder),
    colorFilter: ColorFilter? = null,
) {
    val context = LocalContext.current

    // The request is not remembered, so this builder runs again on every recomposition.
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .addHeader("User-Agent", "example-android")
        .apply {
            if (!UrlUtils.isProduction()) {
                // Outside production the image host gets Basic credentials from
                // UrlUtils.getUserName(), UTF-8 encoded and then Base64 encoded with NO_WRAP so no
                // line breaks end up inside the header value.
                addHeader("Authorization", "Basic " + Base64.encodeToString(UrlUtils.getUserName().toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
            }
        }
        .build()

    // The error painter is always the placeholder drawable, even when a caller passes a different
    // placeholder.
    AsyncImage(
        model = imageRequest,
        placeholder = placeholder,
        error = painterResource(R.drawable.placeholder),
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}

/**
 * The default color is the enabled background color of the standard button colors, so only an
 * explicit containerColor changes it.
 */
@Composable
fun CallToActionButton(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = ButtonDefaults.buttonColors().backgroundColor(true).value,
    onClick: () -> Unit,
) {
    Button(
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor
        ),
        shape = RoundedCornerShape(25.dp),
        onClick = { onClick() },
        modifier = modifier
    ) {
        // The full-width Box centers the label across the whole button and pins the arrow to the
        // end edge; both are white whatever containerColor is.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = text,
                color = Color.White,
                style = MaterialTheme.typography.button
            )
            Icon(
                modifier = Modifier.align(Alignment.CenterEnd),
                painter = painterResource(R.drawable.ic_arrow_forward_white),
                tint = Color.White,
                contentDescription = null,
            )
        }
    }
}
