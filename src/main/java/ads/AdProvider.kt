package ads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Fills a list's ad slots; [position] is the slot's place in the list. */
interface AdProvider {
    @Composable
    fun AdSlot(modifier: Modifier, position: Int)
}
