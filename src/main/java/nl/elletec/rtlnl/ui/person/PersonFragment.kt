/*
 * Shows a person page in a Compose view: the paged items come from the fragment-scoped
 * PersonViewModel, and font size and network state come from the activity-scoped MainViewModel. On
 * each recomposition the content shows one of four things: an offline view, a loading view,
 * nothing on error, or the person screen. The choice depends on connectivity and the paging
 * refresh state. When the connection comes back, the items are refreshed. The person screen's
 * callbacks handle back navigation, start video playback through the hosting activity and record
 * screen views.
 */
package nl.elletec.rtlnl.ui.person

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import components.LoadingView
import components.OfflineView
import feature.PersonScreen
import network.ConnectionState
import nl.elletec.rtlnl.main.MainActivity
import nl.elletec.rtlnl.main.model.MainViewModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel
import theme.AppTheme
import ui.BaseFragment

class PersonFragment : BaseFragment() {

    companion object

    private val personViewModel by viewModels<PersonViewModel>()
    /**
     * Scoped to the activity, so connection and font-size state are the same instance other
     * fragments of that activity see.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    // A failed load shows nothing.
    private fun onEmptyState() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which follows
            // the fragment's view lifecycle rather than window attachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme(
                    fontSize = mainViewModel.fontSizeState.collectAsState().value,
                    content = {
                        val items = personViewModel.items.collectAsLazyPagingItems()
                        val connectionState by mainViewModel.connectionState.collectAsState()

                        val isEmpty by remember(connectionState, items.itemSnapshotList.size) {
                            // The value is rebuilt when the connection state or the loaded item
                            // count changes. It is true only when nothing is loaded and the device
                            // is disconnected: 0 items while Disconnected gives the offline view,
                            // but 12 items while Disconnected keeps them on screen.
                            derivedStateOf {
                                items.itemSnapshotList.isEmpty() && connectionState == ConnectionState.Disconnected
                            }
                        }

                        LaunchedEffect(connectionState) {
                            // The effect restarts on every change of connection state, so any move
                            // to Connected, for example after being offline, reloads the list.
                            if (connectionState is ConnectionState.Connected) {
                                items.refresh()
                            }
                        }

                        when {
                            // The offline check comes first, so an empty list while disconnected
                            // shows the offline view even if a refresh is loading or has failed.
                            isEmpty -> {
                                OfflineView()
                            }
                            items.loadState.refresh is LoadState.Loading -> {
                                LoadingView()
                            }
                            items.loadState.refresh is LoadState.Error -> {
                                onEmptyState()
                            }
                            items.loadState.refresh is LoadState.NotLoading -> {
                                // Only the refresh state is checked, so loading further pages
                                // never switches away from this screen. A teaser tap starts the
                                // video only when the host is a MainActivity.
                                PersonScreen(
                                    items,
                                    personViewModel,
                                    {
                                        // Back pops this destination off the navigation stack.
                                        findNavController().navigateUp()
                                    },
                                    { teaser ->
                                        val videoTeaser = teaser as VideoTeaserItemModel
                                        (requireActivity() as? MainActivity)?.startVideo(videoTeaser.uuid, videoTeaser.url)
                                    },
                                    { person ->
                                        personViewModel.trackScreenView(person.name, person.programTitle)
                                    }
                                )
                            }
                        }
                    }
                )
            }

        }
    }
}
