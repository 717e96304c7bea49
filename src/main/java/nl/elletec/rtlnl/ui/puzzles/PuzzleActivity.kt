/*
 * Opens a puzzle page in an embedded Compose web view and lets the top bar's back action either
 * close the screen or go back to the puzzle overview. onCreate reads the puzzle url from the
 * intent, sends it to the view model for tracking, and keeps two state values: the url to load,
 * and whether the last finished page is one of the allowedUrls. PuzzleWebView reports each
 * finished page url through onUrlSelected, which updates both values. The back action reads the
 * flag to choose between finishing and loading the overview. While a page loads, the web view is
 * hidden and a progress screen is shown.
 */
package nl.elletec.rtlnl.ui.puzzles

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import base.BaseActivity
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import components.LoadingProgressScreen
import components.TopBar
import theme.AppTheme
import theme.PuzzleActivityTheme
import webview.setupEmbedTweets

/**
 * Shows the puzzles web page inside a WebView, with the page footer hidden.
 */
class PuzzleActivity : BaseActivity() {

    /**
     * Urls of the puzzle overview. While one of these is shown, going back closes the screen;
     * on any other url going back returns to the overview.
     */
    val allowedUrls = listOf(
        "https://www.site.example/puzzels",
        "https://www.site.example/puzzels#",
        "https://www.site.example/puzzels?_format=html_body",
        "https://www.site.example/puzzels?_format=html_body#",
        "https://web.puzzle-provider.example/pub/demo/app/"
    )

    private val viewModel: PuzzleViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is null when the intent has no such extra, and the fallback below then loads the
        // overview.
        val puzzleUrl = intent?.extras?.getString(EXTRA_PUZZLE_URL)

        // A null url is tracked with the Other source, since the view model only matches the last
        // path segment of the url.
        viewModel.trackPuzzleView(puzzleUrl)
        val initialTargetUrl = "${puzzleUrl ?: "https://www.site.example/puzzels"}?_format=html_body"
        val overviewUrl = "https://www.site.example/puzzels?_format=html_body"

        setContent {
            PuzzleActivityTheme(false) {
                // remember keeps these values across recompositions only, not when the activity is
                // recreated, so the page then starts again at initialTargetUrl.
                var targetUrl by remember { mutableStateOf(initialTargetUrl) }
                // Starts true, so going back before any page has finished loading closes the
                // screen.
                var loadedValidUrl by remember { mutableStateOf(true) }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .navigationBarsPadding()
                ) {
                    TopBar(
                        onBackPressed = {
                            if (loadedValidUrl) {
                                finish()
                            } else {
                                // The overview url is in allowedUrls, so once it finishes loading
                                // the flag becomes true again and the next back action closes the
                                // screen.
                                targetUrl = overviewUrl
                            }
                        }
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AppTheme.colors.background)
                    ) {
                        PuzzleWebView(
                            url = targetUrl,
                            onUrlSelected = { selectedUrl ->
                                targetUrl = selectedUrl
                                loadedValidUrl = allowedUrls.contains(selectedUrl)
                            }
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun PuzzleWebView(
        url: String,
        onUrlSelected: (String) -> Unit
    ) {
        val state = rememberWebViewState(url = url)
        // The client is remembered once, so it keeps the onUrlSelected lambda from the first
        // composition; that lambda writes the same state holders created in onCreate.
        val webViewClient = remember {
            object : AccompanistWebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    // Together with the GONE in onPageStarted, this keeps the page invisible until
                    // loading has finished.
                    view.visibility = View.VISIBLE
                    if (url != null) {
                        onUrlSelected(url)
                    }

                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    view.visibility = View.GONE
                }

                /**
                 * Injects a style element into the head of the loaded page that hides the page footer.
                 */
                override fun onLoadResource(view: WebView?, url: String?) {
                    // Base64 encoding keeps the CSS text out of the quoted JavaScript literal, so
                    // no character in it can end the string early. This runs for every loaded
                    // resource, so one style element is appended per resource.
                    val content = ".footer-container { display: none};".toByteArray(Charsets.UTF_8)
                    val encoded = Base64.encodeToString(content, Base64.NO_WRAP)
                    view?.loadUrl("javascript:(function() {" +
                            "var parent = document.getElementsByTagName('head').item(0);" +
                            "var style = document.createElement('style');" +
                            "style.type = 'text/css';" +
                            "style.innerHTML = window.atob('$encoded');parent.appendChild(style)})()")
                    super.onLoadResource(view, url)
                }
            }
        }
        Box {
            // JavaScript is enabled in onCreated, which the injected style script also needs in
            // order to run.
            WebView(
                state = state,
                modifier = Modifier
                    .fillMaxWidth(),
                onCreated = { webView: WebView ->
                    webView.settings.javaScriptEnabled = true
                    webView.settings.domStorageEnabled = true
                    webView.setupEmbedTweets(false)
                },
                client = webViewClient,
                chromeClient = AccompanistWebChromeClient()
            )
            // The progress screen is drawn in the same Box over the hidden web view while the
            // state reports loading.
            if (state.isLoading) {
                LoadingProgressScreen()
            }
        }
    }

    companion object {

        /**
         * Intent extra holding the url of the puzzle to show.
         */
        const val EXTRA_PUZZLE_URL = "puzzleUrl"

        /**
         * Starts the puzzle screen for the given url.
         *
         * @param context - context used to start the activity.
         * @param url - url of the puzzle to show.
         */
        fun start(
            context: Context,
            url: String
        ) {
            // onCreate reads this extra back and appends the html_body format query to it.
            val intent = Intent(context, PuzzleActivity::class.java).apply {
                putExtra(EXTRA_PUZZLE_URL, url)
            }
            context.startActivity(intent)
        }
    }
}
