/*
 * Lays out a tappable teaser row: a cropped thumbnail on the left and a text column that fills the
 * rest. The label, title and info each take a line, with label and info left out when missing, and
 * a read teaser gets half-opaque text.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.elletec.rtnl.core.model.listitem.TeaserModel
import theme.AppTheme

/**
 * A teaser in a list: its image, label, title and [info] (a time or a length). A read teaser is
 * dimmed.
 */
@Composable
fun TeaserRow(teaser: TeaserModel, info: String?, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A read teaser uses alpha 0.5 for title and info; the label keeps the full accent colour.
    val textColor = AppTheme.colors.primaryText.copy(alpha = if (teaser.isRead) 0.5f else 1f)
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 112 by 63 dp is a 16:9 frame; Crop fills it and cuts off whatever sticks out.
        RtlImage(
            modifier = Modifier.size(width = 112.dp, height = 63.dp),
            url = teaser.thumb,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(12.dp))
        // Weight 1 gives the text all the width left after the image and the spacer.
        Column(Modifier.weight(1f)) {
            teaser.label?.takeIf { it.isNotBlank() }?.let { Text(text = it, color = AppTheme.colors.accent) }
            // Long titles stop at three lines with an ellipsis.
            Text(
                text = teaser.title,
                color = textColor,
                fontWeight = FontWeight.Bold,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
            // A null or blank info adds no line.
            info?.takeIf { it.isNotBlank() }?.let { Text(text = it, color = textColor) }
        }
    }
}
