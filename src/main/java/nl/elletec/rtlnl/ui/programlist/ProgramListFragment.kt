/*
 * Shows the program list screen as Compose content hosted in a fragment, handing an
 * activity-scoped main view model and a fragment-scoped list view model to PathListPage. Each time
 * the view is created it records the path on the main model, tracks a screen view unless the same
 * menu tab was tapped again, and supplies callbacks for opening a program, opening search or going
 * back.
 */
package nl.elletec.rtlnl.ui.programlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.model.MainViewModel
import nl.elletec.rtnl.core.model.listitem.ProgramTeaserModel

import ui.BaseFragment
import ui.PathListPage

class ProgramListFragment : BaseFragment() {

    private val mainViewModel
        get() = mainViewModelLazy.value

    /**
     * Scoped to the activity, so this MainViewModel instance is shared with other fragments of
     * that activity.
     */
    val mainViewModelLazy = activityViewModels<MainViewModel>()

    private val programListViewModel
        get() = programListViewModelLazy.value

    /**
     * Scoped to this fragment, so its state lasts only as long as the fragment.
     */
    private val programListViewModelLazy = viewModels<ProgramListViewModel>()

    private fun onSearchClicked() {
        programListViewModel.onSearchClicked()
        findNavController().navigate(R.id.action_global_searchFragment)
    }

    private fun openProgramPage(model: ProgramTeaserModel) {
        // A teaser with id 42 gives "node/42", passed to the program screen under the "url" key.
        val url = "node/${model.id}"
        findNavController().navigate(
            R.id.program_fragment,
            Bundle().apply { putString("url", url) }
        )
    }

    public var path: String = "/programmas"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, including a return from the back stack, so the current URL
        // is set back to path each time.
        mainViewModel.setCurrentUrl(path)

        // Missing arguments or a missing flag count as false, so tracking still happens.
        if (arguments?.getBoolean("sameMenuClicked", false) != true) {
            //skip view tracking on same menu tab clicked
            programListViewModel.trackScreenView()
        }

        return ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle, so it is disposed when the fragment's
            // view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PathListPage(
                    programListViewModel,
                    mainViewModel,
                    { openProgramPage(it) },
                    { onSearchClicked() },
                    {
                        this@ProgramListFragment.findNavController().popBackStack()
                    }
                )
            }
        }
    }

}
