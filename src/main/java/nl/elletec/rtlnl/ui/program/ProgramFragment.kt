/*
 * Hosts a program screen inside a Compose view and turns each destination picked on it into in-app
 * navigation, a video activity, a browser launch or an email intent. onCreateView reads the
 * optional "url" argument and hands it to the activity-scoped view model. It then composes a
 * themed scaffold whose back bar pops the navigation stack and whose content passes destinations
 * to handleAction. handleAction dispatches on the destination type to the open and send methods,
 * and each of those builds a Bundle or Intent for its target. Font size is collected from the
 * shared activity view model, so a change there recomposes this screen.
 */
package nl.elletec.rtlnl.ui.program

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import browser.openInBrowser

import destination.ProgramDestination

import fallback.unhandledBranch

import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.model.MainViewModel
import nl.elletec.rtlnl.ui.video.VideoActivity
import nl.elletec.rtnl.core.model.ProgramPersonParcel

import programscreen.BaseProgramFragment
import programscreen.ProgramScreen

import theme.AppTheme

import timber.log.Timber

import topbar.BackTopBar

class ProgramFragment : BaseProgramFragment() {

    /**
     * Scoped to this fragment, so each stacked program page gets its own instance, while
     * mainViewModel is shared across the activity.
     */
    private val programViewModel: ProgramViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Set from the arguments on every view creation; openProgram declares a local of the same name
     * rather than writing this one.
     */
    private var url: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Runs each time the view is created, so coming back from the back stack reports this
        // page's URL to the main view model again.
        url = arguments?.getString("url")
        url?.let { mainViewModel.setCurrentUrl(it) }
        // Ties disposal of the composition to the view tree's lifecycle, which matches the
        // fragment's view rather than the fragment instance.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme(fontSize = mainViewModel.fontSizeState.collectAsState().value) {
                Surface(
                    Modifier.fillMaxSize(),
                    color = AppTheme.colors.background
                ) {
                    // Only the top inset from contentPadding is applied, leaving the content's
                    // bottom edge unpadded.
                    Scaffold(
                        topBar = {
                            BackTopBar(onBackPressed = { findNavController().navigateUp() })
                        },
                        containerColor = AppTheme.colors.background,
                    ) { contentPadding ->
                        ProgramScreen(
                            Modifier.padding(top = contentPadding.calculateTopPadding()),
                            programViewModel,
                            { destination -> handleAction(destination) }
                        )
                    }
                }
            }
        }
    }

    fun openArticle(id: String) {
        val navController = findNavController()
        val bundle = Bundle().apply {
            // A non-numeric id such as "abc" leaves the bundle empty, yet navigation still happens
            // without an "articleId".
            id.toIntOrNull()?.let { id ->
                putInt("articleId", id)
            }
        }
        navController.navigate(R.id.article_fragment, bundle)
    }

    fun openPerson(parcel: ProgramPersonParcel) {
        val navController = findNavController()
        val bundle = Bundle().apply {
            putParcelable("person", parcel.selectedPerson)
            // Each optional parcel field is put only when non-null, so the person screen sees an
            // absent key rather than a null value.
            parcel.programPersons?.let {
                putParcelableArrayList("person_list", ArrayList(it))
            }
            parcel.selectedPersonIndex?.let {
                putInt("person_position", it)
            }
            parcel.videoContentKey?.let {
                putInt("video_content_key", it)
            }
        }
        navController.navigate(R.id.person_fragment, bundle)
    }

    fun openProgram(id: String) {
        // An id of "42" becomes "node/42", which the new ProgramFragment reads back as its "url"
        // argument, stacking another instance of this screen.
        val url = "node/$id"
        val navController = findNavController()
        val bundle = Bundle().apply {
            putString("url", url)
        }
        navController.navigate(R.id.program_fragment, bundle)
    }

    fun openVideo(id: String, lampId: String) {
        // When the fragment has no context, for example after detaching, the video is not started
        // and nothing is reported.
        context?.let { ctx ->
            startActivity(VideoActivity.createIntent(ctx, id, lampId))
        }
    }

    fun sendEmail(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // The string is parsed unchanged, so a mail app resolves only if it already carries a
            // mailto: scheme.
            data = Uri.parse(email)
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e("Email activity not found")
        }
    }

    private fun handleAction(action: ProgramDestination) {
        when (action) {
            is ProgramDestination.Article -> openArticle(action.id)
            is ProgramDestination.Video -> openVideo(action.id, action.lampId)
            is ProgramDestination.Program -> openProgram(action.id)
            is ProgramDestination.Person -> openPerson(action.personParcel)
            is ProgramDestination.Web -> openWeb(action.url)
            is ProgramDestination.External -> {
                // External links leave the app through the browser, while Web destinations stay
                // in-app via openWeb.
                context?.let { ctx ->
                    openInBrowser(ctx, action.url)
                }
            }
            is ProgramDestination.Email -> sendEmail(action.email)
            else -> unhandledBranch()
        }
    }

    /**
     * Uses the same "url" key as program pages, but the target is web_fragment.
     */
    fun openWeb(url: String) {
        val navController = findNavController()
        val bundle = Bundle().apply {
            putString("url", url)
        }
        navController.navigate(R.id.web_fragment, bundle)
    }
}
