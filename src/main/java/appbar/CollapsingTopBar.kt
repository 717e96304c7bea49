package appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

private val BarHeight = 64.dp

/**
 * Holds a bar that scrolls away with the list under it: [scrollBehavior] shrinks it as the list
 * scrolls, down to nothing, and brings it back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsingTopBar(scrollBehavior: TopAppBarScrollBehavior, content: @Composable () -> Unit) {
    val density = LocalDensity.current
    val heightPx = with(density) { BarHeight.toPx() }
    SideEffect {
        if (scrollBehavior.state.heightOffsetLimit != -heightPx) scrollBehavior.state.heightOffsetLimit = -heightPx
    }
    val shown = (heightPx + scrollBehavior.state.heightOffset).coerceAtLeast(0f)
    Box(
        modifier = Modifier.fillMaxWidth().height(with(density) { shown.toDp() }).clipToBounds(),
        contentAlignment = Alignment.BottomStart,
    ) {
        Box(Modifier.fillMaxWidth().height(BarHeight)) { content() }
    }
}

/** Shows the whole bar again. */
@OptIn(ExperimentalMaterial3Api::class)
fun expandTopAppBar(scrollBehavior: TopAppBarScrollBehavior) {
    scrollBehavior.state.heightOffset = 0f
}
