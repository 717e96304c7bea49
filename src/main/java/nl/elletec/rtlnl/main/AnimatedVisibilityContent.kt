/*
 * Renders the banner held in a Compose State and sends a click on it to the activity's view model
 * along with the banner's destination.
 */
package nl.elletec.rtlnl.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import banner.Banner
import banner.BannerContent

/** Shows the current banner, if any; clicking it passes its destination to the view model. */
internal class AnimatedVisibilityContent(
    private val state: State<Banner?>,
    private val activity: MainActivity,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Reading state.value inside the composable makes it recompose whenever the banner
        // changes; a null banner renders nothing.
        val item = state.value
        item?.let {
            BannerContent(
                item = it,
                onItemClick = {
                    activity.requireViewModel().onItemClicked(
                        destination = it.destination,
                    )
                },
            )
        }
    }
}
