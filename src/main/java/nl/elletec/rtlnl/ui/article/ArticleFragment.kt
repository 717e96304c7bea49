/*
 * Shows an article as a Compose screen inside a fragment and turns the navigation events that
 * screen emits into fragment navigation or activity launches. onCreateView reads the optional
 * article id from the arguments, reports it to the activity-scoped MainViewModel, then hands
 * ArticleScreen both view models and handleDestination as a callback. handleDestination sends each
 * ArticleDestination variant to a small helper. In-app targets go through the nav controller,
 * while video, gallery and ad-free open their own activities, and links go to the YouTube app, the
 * browser or MainActivity.
 */
package nl.elletec.rtlnl.ui.article

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import navigation.ArticleDestination

import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.MainActivity
import nl.elletec.rtlnl.main.model.MainViewModel
import nl.elletec.rtlnl.ui.adfree.AdFreeActivity
import nl.elletec.rtlnl.ui.fullscreengallery.FullScreenGalleryActivity
import nl.elletec.rtlnl.ui.video.VideoActivity
import nl.elletec.rtnl.core.model.listitem.ImageModel

import ui.ArticleScreen
import ui.BaseFragment

import util.openUrl

class ArticleFragment : BaseFragment() {

    /**
     * Article state is scoped to this fragment, while model below is shared with the host
     * activity.
     */
    private val articleViewModel: ArticleViewModel by viewModels()
    private val model: MainViewModel by activityViewModels()

    /**
     * Stays null when the arguments hold no "articleId" key.
     */
    private var articleId: Int? = null

    private fun navigateToArticle(articleUrl: String) {
        // Opens the article destination again. A non-numeric url gives an empty bundle, so the new
        // fragment gets no article id.
        findNavController().navigate(
            R.id.article_fragment,
            Bundle().apply {
                // The article id is only passed on when the url is numeric
                articleUrl.toIntOrNull()?.let { putInt("articleId", it) }
            })
    }

    private fun navigateToProgram(program: String) {
        // For example, program "abc" becomes "node/abc" and is passed under the "url" key.
        val programUrl = "node/$program"
        findNavController().navigate(
            R.id.program_fragment,
            Bundle().apply {
                putString("url", programUrl)
            })
    }

    private fun openVideo(videoId: String, program: String?) {
        val ctx = context ?: return
        // When the destination has no program, the current article's category from the view model
        // state is used in its place.
        startActivity(VideoActivity.Companion.createIntent(ctx, videoId, program ?: articleViewModel.state.value.category))
    }

    private fun openMainUrl(url: String) {
        // The local copy lets the smart cast hold. If the host is not a MainActivity, the url is
        // ignored.
        val activity = activity
        if (activity is MainActivity) {
            activity.openUrl(url)
        }
    }

    private fun handleDestination(destination: ArticleDestination) {
        // Branches that need a context or activity use ?.let, so events that arrive while the
        // fragment is detached are dropped.
        when (destination) {
            is ArticleDestination.NavigateToArticle -> navigateToArticle(destination.articleUrl)
            is ArticleDestination.OpenVideo -> openVideo(destination.videoId, destination.program)
            is ArticleDestination.OpenProgram -> navigateToProgram(destination.programUrl)
            is ArticleDestination.OpenMainUrl -> openMainUrl(destination.url)
            is ArticleDestination.OpenUrl -> context?.let { openUrl(it, destination.url) }
            is ArticleDestination.ShowConsentDialog -> activity?.let {
                articleViewModel.showConsentDialog(
                    it
                )
            }

            is ArticleDestination.OpenYoutube -> openYoutube(destination.youtubeId)
            is ArticleDestination.ShowGalleryImage -> openGallery(
                destination.galleryImage,
                ArrayList<ImageModel>().apply { addAll(destination.images) }
            )

            is ArticleDestination.OpenAdFree -> openAdFree()
        }
    }

    private fun openAdFree() {
        startActivity(Intent(context, AdFreeActivity::class.java))
    }

    /**
     * The caller copies the images into an ArrayList because putParcelableArrayListExtra takes
     * only that type.
     */
    private fun openGallery(activeImageUrl: String, imageList: ArrayList<ImageModel>) {
        // With no active image or no images there is nothing to show, so no activity starts.
        if (activeImageUrl.isBlank() || imageList.isEmpty()) return
        requireContext().apply {
            startActivity(
                Intent(this, FullScreenGalleryActivity::class.java).apply {
                    putExtra("activeUrl", activeImageUrl)
                    putParcelableArrayListExtra("imageList", imageList)
                }
            )
        }
    }

    private fun openYoutube(youtubeId: String) {
        context?.let {
            // The vnd.youtube scheme targets the YouTube app, and the web url below is the
            // fallback.
            val intentApp = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$youtubeId"))
            val intentBrowser = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=$youtubeId")
            )
            // Fall back to the browser when no YouTube app is installed
            try {
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // intent.
                it.startActivity(intentApp)
            } catch (ex: ActivityNotFoundException) {
                it.startActivity(intentBrowser)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bundle.getInt returns 0 for a missing key, so the key is checked first. A non-numeric
        // article url therefore leaves articleId null.
        articleId = arguments?.takeIf { it.containsKey("articleId") }?.getInt("articleId")
        articleId?.let {
            // For example, id 42 is reported as the current url "42".
            model.setCurrentUrl(articleId.toString())
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, which follows
            // the fragment view's lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            setContent {
                // A breaking news click marks the item read and refreshes the list before
                // navigating. The id is used as the article url, so only numeric ids carry an
                // article id forward.
                ArticleScreen(
                    viewModel = articleViewModel,
                    mainViewModel = model,
                    fragmentManager = childFragmentManager,
                    onHandleDestination = ::handleDestination,
                    onBreakingNewsClick = {
                        articleViewModel.setAsRead(it.id)
                        articleViewModel.refreshBreakingNews()
                        navigateToArticle(it.id)
                    },
                    onBackClick = {
                        this@ArticleFragment.findNavController().navigateUp()
                    }
                )
            }
        }
    }
}
