/*
 * Holds one shared grid-item lambda that only calls BlockDivider, reused as a single instance.
 */
package section.composables

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

public object BestOfTheDaySingletons
{
	public val content : @Composable LazyGridItemScope.() -> Unit = {
		BlockDivider()
	}
}
