/*
 * Shows the fragments video list as a Compose screen inside a fragment. When the view is created,
 * it reports the current path to the activity-shared view model. It tracks a screen view unless
 * the "sameMenuClicked" argument is true. It then builds a ComposeView whose content refreshes
 * read state on every resume. Clicking an item opens VideoActivity and tracks the click, search
 * goes to the search destination, and collapseTabs navigates up.
 */
package nl.elletec.rtlnl.ui.fragmentenlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.model.MainViewModel
import nl.elletec.rtlnl.ui.video.VideoActivity
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel

@AndroidEntryPoint
class FragmentsFragment : Fragment() {

    private val fragmentsViewModel: FragmentsViewModel by viewModels()

    /**
     * Scoped to the hosting activity, so its state is shared with other fragments in that
     * activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    private var path: String = "/fragmenten"

    private fun onFragmentClicked(model: VideoTeaserItemModel) {
        // The video is opened before the click is tracked.
        openVideo(model.uuid)
        fragmentsViewModel.trackVideoClick(
            video = model
        )
    }

    private fun onSearchClicked() {
        fragmentsViewModel.trackSearchClick()
        findNavController().navigate(R.id.action_global_searchFragment)
    }

    private fun openVideo(uuid: String) {
        val applicationContext = requireActivity().applicationContext

        startActivity(
            VideoActivity.createIntent(applicationContext, uuid, "/fragmenten")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mainViewModel.setCurrentUrl(path)

        // A null argument bundle or a missing key both count as false, so the screen view is
        // tracked then; it is skipped only when the flag is explicitly true.
        if (arguments?.getBoolean("sameMenuClicked", false) != true) {
            fragmentsViewModel.trackScreenView()
        }

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle owner, so it follows
            // the fragment's view rather than the fragment instance.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val coroutineScope = rememberCoroutineScope()
                // Fires on every ON_RESUME, including when the screen returns after VideoActivity
                // closes.
                LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                    // This scope belongs to the composition, so a pending update is cancelled when
                    // the composition is disposed.
                    coroutineScope.launch {
                        fragmentsViewModel.updateFragmentsReadState()
                    }
                }
                FragmentsScreenContent(
                    viewModel = fragmentsViewModel,
                    mainViewModel = mainViewModel,
                    onSearchClick = ::onSearchClicked,
                    onFragmentClick = ::onFragmentClicked,
                    collapseTabs = {
                        findNavController().navigateUp()
                    }
                )
            }
        }
    }
}
