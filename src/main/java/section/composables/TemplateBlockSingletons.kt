/*
 * Holds one shared grid-item lambda that adds an 8 dp VerticalSpacer, reused as one instance by
 * callers.
 */
package section.composables

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import base.VerticalSpacer

public object TemplateBlockSingletons
{
	public val content : @Composable LazyGridItemScope.() -> Unit = {
		VerticalSpacer(8.dp)
	}
}
