package section.composables

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import base.RtlImage
import nl.elletec.rng.data.entity.Block

/**
 * Shows a block on its own background colour with image, title and optional sub text;
 * clicking it passes the block's link url on.
 */
@Composable
fun SpecialBlock(block: Block, onBlockClicked: (link: String) -> Unit) {
    // parseColor throws IllegalArgumentException for a colour string it cannot parse. With
    // the colour as key, remember parses it again when a block with another colour is passed in.
    val colorCode = remember(block.color) {
        mutableStateOf(Color.parseColor(block.color))
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ComposeColor(colorCode.value))
            .clickable(enabled = block.hasLink()) {
                block.link?.url?.let { onBlockClicked(it) }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val modifier: Modifier = Modifier.fillMaxWidth()
        RtlImage(
            modifier = modifier,
            url = block.image?.imageUrl,
            contentDescription = block.title
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Text is always white, whatever the block's background colour.
            Text(
                text = block.title,
                color = ComposeColor.White,
                style = MaterialTheme.typography.h6
            )

            block.subText?.let { subpart ->
                Text(
                    text = subpart,
                    color = ComposeColor.White,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
