/*
 * Arranges children in a fixed number of equal-width columns, filling them row by row so child i
 * lands in column i % columns. Each child is measured at one exact width, per-column heights
 * decide the layout's height, and placement repeats the same per-column stacking.
 */
package nl.elletec.rng.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun VerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int,
    padding: Dp = 0.dp,
    spacing: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    val paddingPx = DensityHelpersKt.roundToPixel(padding.value, currentComposer, 0)
    val spacingPx = DensityHelpersKt.roundToPixel(spacing.value, currentComposer, 0)

    val measurePolicy = MeasurePolicy { measurables, constraints ->
        val itemWidth = (constraints.maxWidth - ((columns - 1) * spacingPx)) / columns
        val childConstraints = constraints.copy(maxWidth = itemWidth, minWidth = itemWidth)

        val placeables = measurables.map { measurable ->
            measurable.measure(childConstraints)
        }

        val columnHeights = Array(columns) { 0 }
        placeables.forEachIndexed { index, placeable ->
            columnHeights[index % columns] += placeable.height + if (index >= columns) paddingPx else 0
        }

        val height =
            (columnHeights.maxOrNull() ?: constraints.minHeight).coerceAtMost(constraints.maxHeight)
        val width = constraints.maxWidth
        // The extra paddingPx * 2 is added after the height is capped at maxHeight.
        layout(width, height + paddingPx * 2) {
            val heights = Array(columns) { 0 }

            placeables.forEachIndexed { index, placeable ->
                placeable.place(
                    index % columns * (itemWidth + spacingPx),
                    heights[index % columns]
                )
                heights[index % columns] += placeable.height + paddingPx
            }
        }
    }
    Layout(
        measurePolicy = measurePolicy,
        content = content,
        modifier = modifier
    )
}
