/*
 * Hosts the Compose weather screen inside a fragment and turns the screen's click callbacks into
 * navigation. The theme follows MainViewModel's themeState, and the weather data comes from
 * CurrentWeatherViewModel. Video teasers open VideoActivity, article teasers open the article
 * destination in the navigation graph, and an ad-free request starts AdFreeActivity.
 */
package nl.elletec.rtlnl.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import appbar.NavigationTopAppBar

import base.BaseFragment

import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.model.MainViewModel
import nl.elletec.rtlnl.ui.adfree.AdFreeActivity
import nl.elletec.rtlnl.ui.video.VideoActivity
import nl.elletec.rtnl.core.model.listitem.ArticleTeaserItemModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel
import nl.elletec.weather.currentweather.ui.CurrentWeatherViewModel

import theme.AppTheme
import theme.NieuwsTheme

import weather.WeatherScreen

class WeatherFragment : BaseFragment() {

    /**
     * activityViewModels scopes both view models to the host activity, so the same instances
     * outlive this fragment's view and are shared with other fragments of that activity.
     */
    private val currentWeatherViewModel by activityViewModels<CurrentWeatherViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is released
            // when the fragment's view is destroyed rather than only when the window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState recomposes the theme each time themeState emits; the current
                // value selects dark or light colors.
                NieuwsTheme(darkTheme = mainViewModel.themeState.collectAsState().value) {
                    Scaffold(
                        topBar = {
                            NavigationTopAppBar(
                                title = stringResource(R.string.weather),
                                onBackPressed = {
                                    // Resolved through the ComposeView, not the fragment
                                    findNavController().popBackStack()
                                }
                            )
                        },
                        containerColor = AppTheme.colors.background,
                        content = { innerPadding ->
                            WeatherScreen(
                                modifier = Modifier.padding(top = innerPadding.calculateTopPadding()),
                                currentWeatherViewModel,
                                onVideoClick = ::navigateToVideo,
                                onArticleClick = ::openArticle,
                                onAdFreeInfoRequest = ::openAdFreeInfoScreen
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * context is null once the fragment is detached, so a late click does nothing instead of
     * throwing; only the teaser's uuid is passed, with null as the third argument.
     */
    private fun navigateToVideo(coordinates: VideoTeaserItemModel) {
        context?.let {
            startActivity(VideoActivity.newIntent(it, coordinates.uuid, null))
        }
    }

    private fun openAdFreeInfoScreen() {
        // Starts AdFreeActivity with no extras.
        startActivity(Intent(context, AdFreeActivity::class.java))
    }

    /**
     * The fragment's own NavController is used here; an id such as "123" adds articleId = 123,
     * while a non-numeric id like "abc" leaves the bundle empty, yet navigation still happens.
     */
    private fun openArticle(teasable: ArticleTeaserItemModel) {
        val navController = findNavController()
        val bundle = Bundle().apply {
            teasable.id.toIntOrNull()?.let {
                putInt("articleId", it)
            }
        }
        navController.navigate(R.id.article_fragment, bundle)
    }

}
