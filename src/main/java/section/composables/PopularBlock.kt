/*
 * Draws one entry of a numbered list as a bordered row, with the teaser title on the left and its
 * rank number in large red type on the right. Tapping anywhere in the row passes the same teaser
 * back through onTeaserClicked.
 */
package section.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import nl.elletec.rng.data.entity.BaseSectionItem

@Suppress("unused")
@Composable
fun PopularItem(
    number: Int,
    teaser: BaseSectionItem,
    onTeaserClicked: (BaseSectionItem) -> Unit
) {
    // The 16dp horizontal padding comes before clickable and border, so that margin lies outside
    // both the touch area and the red outline. The later 8dp padding insets the content inside the
    // outline.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable { onTeaserClicked(teaser) }
            .border(width = 2.dp, color = AppColors.Red, shape = MaterialTheme.shapes.small)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width left after the fixed 40dp number box, and the
        // text wraps to at most three lines.
        Text(
            text = teaser.title,
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            // Teasers that were already read get a muted title colour
            color = if (teaser.isRead) AppColors.ReadText else MaterialTheme.colorScheme.onBackground,
            lineHeight = 22.sp,
            maxLines = 3,
            style = MaterialTheme.typography.titleMedium
        )

        // The rank is shown exactly as passed and is not checked. For example, number = 3 renders
        // as "3", centred in a 40dp square.
        Text(
            text = number.toString(),
            modifier = Modifier.size(40.dp),
            color = AppColors.Red,
            fontSize = 40.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center
        )
    }
}
