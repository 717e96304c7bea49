/*
 * Shows an HTML string inside Compose by hosting a plain TextView that gets text formatted by
 * HtmlFormatter.
 */
package section.composables

import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import html.HtmlFormatter

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            TextView(context)
        },
        update = {
            val spannable = HtmlFormatter(it.context).format(html)
            it.text = spannable
            it.movementMethod = ScrollingMovementMethod()
        }
    )
}
