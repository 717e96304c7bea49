package base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.RtlImage

/** An image loaded from url, or from fallbackUrl when url is null or empty. */
@Composable
fun RemoteImage(
    modifier: Modifier = Modifier,
    url: String?,
    contentDescription: String? = null,
    fallbackUrl: String? = null,
) {
    RtlImage(modifier = modifier, url = if (url.isNullOrEmpty()) fallbackUrl else url, contentDescription = contentDescription)
}
