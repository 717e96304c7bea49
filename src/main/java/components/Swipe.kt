package components

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.composed
import kotlin.math.abs

/**
 * A horizontal swipe over the element: a drag to the left ends in [onSwipeLeft], one to the right
 * in [onSwipeRight]; drags shorter than eight touch slops do nothing.
 */
fun Modifier.horizontalSwipe(onSwipeLeft: () -> Unit, onSwipeRight: () -> Unit): Modifier = composed {
    val threshold = LocalViewConfiguration.current.touchSlop * 8
    pointerInput(Unit) {
        var total = 0f
        detectHorizontalDragGestures(
            onDragStart = { total = 0f },
            onDragEnd = {
                when {
                    total <= -threshold -> onSwipeLeft()
                    total >= threshold -> onSwipeRight()
                }
            },
        ) { _, dragAmount -> total += dragAmount }
    }
}
