/*
 * Shows a puzzle web page in a WebView under an app bar with a back button, and hides that bar
 * once the user moves to a page outside a fixed list. onCreate records a screen view through the
 * view model and reads the target URL from the intent extra that start puts in, falling back to
 * the index page. It then appends a query parameter and passes the URL to PuzzleWebView. After
 * each page load the WebView reports whether its URL is outside allowedUrls, and that result flips
 * a Compose state driving the bar's AnimatedVisibility. Each loaded page also gets a stylesheet
 * injected that hides its footer.
 */
package nl.elletec.rng.puzzles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import base.AppBarWithLogoAndBack
import dagger.hilt.android.AndroidEntryPoint
import nl.elletec.rng.RngApplication
import nl.elletec.rng.service.AppConfig
import theme.AppTheme

@AndroidEntryPoint
class PuzzleActivity : HiltPuzzleActivity() {

    /**
     * Scoped to this activity by viewModels(), with Hilt supplying its tracker.
     */
    private val viewModel : PuzzleViewModel by viewModels()

    // pages on which the app bar with the back button stays visible; the site's pages on the environment's host
    val allowedUrls = listOf(
        AppConfig.environmentUrl("https://www.newsportal.example/puzzels"),
        AppConfig.environmentUrl("https://www.newsportal.example/puzzels#"),
        AppConfig.environmentUrl("https://www.newsportal.example/puzzels?_format=html_body"),
        AppConfig.environmentUrl("https://www.newsportal.example/puzzels?_format=html_body#"),
        "https://web.puzzles.example/pub/demo/newsportal/",
    )

    @Composable
    private fun PuzzleWebView(homeUrl: String, onUrlScan: (Boolean) -> Unit) {
        var urlString by remember { mutableStateOf(homeUrl) }
        // factory builds the WebView once; update runs on each recomposition and loads homeUrl
        // again.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    this.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    this.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, currentUrl: String) {
                            // Exact string match, so any difference in scheme, trailing slash or
                            // query counts as a new page and hides the bar.
                            val isNewPage = currentUrl !in allowedUrls
                            // true hides the app bar; returning to a listed URL reports false and
                            // shows it again.
                            onUrlScan(isNewPage)

                            urlString = currentUrl
                            // Runs after every load, because a newly loaded document does not keep
                            // the style added to the previous one.
                            view.injectHideFooterCss()
                            super.onPageFinished(view, currentUrl)
                        }
                    }
                    // Needed by the site's scripts and by the javascript: URL that
                    // injectHideFooterCss loads.
                    this.settings.javaScriptEnabled = true
                    this.settings.domStorageEnabled = true

                    // CookieManager is process-wide, so this setting applies to every WebView in
                    // the app.
                    CookieManager.getInstance().setAcceptCookie(true)
                    this.loadUrl(homeUrl)
                }
            }, update = { webView ->
                webView.loadUrl(homeUrl)
            }
        )
    }

    // Hides the footer of the loaded page
    private fun WebView.injectHideFooterCss() {
        try {
            //language=CSS
            val css = ".footer-container { display: none};"
            // NO_WRAP yields a single line with only Base64 characters, so it fits inside the
            // single-quoted script literal whatever the CSS contains.
            val encoded = Base64.encodeToString(css.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            // A javascript: URL runs the script in the current page instead of navigating away.
            loadUrl(
                "javascript:(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var style = document.createElement('style');" +
                        "style.type = 'text/css';" +
                        // the browser base64-decodes the stylesheet
                        "style.innerHTML = window.atob('" + encoded + "');" +
                        "parent.appendChild(style)" +
                        "})()"
            )
        } catch (e: Exception) {
            // A failure is only logged, and the page stays visible with its footer.
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including when a configuration change recreates the activity.
        viewModel.trackPuzzlesIndex()

        // The fallback covers launches without the extra, that is, any launch that does not go
        // through start.
        val puzzleUrl = intent?.extras?.getString("puzzleUrl")
            ?: AppConfig.environmentUrl("https://www.newsportal.example/puzzels")

        // Appended as-is: "…/puzzels" becomes "…/puzzels?_format=html_body".
        val puzzleUrlWithIncorrectParams = puzzleUrl.plus("?_format=html_body")

        setContent {
            AppTheme(RngApplication.themeMode) {
                // Starts true so the bar is visible before the first page finishes; remember keeps
                // the value across recompositions.
                var showPuzzleExitButtons by remember { mutableStateOf(true) }
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .systemBarsPadding(),
                    horizontalAlignment = Alignment.Start
                ) {
                    AnimatedVisibility(visible = showPuzzleExitButtons) {
                        AppBarWithLogoAndBack(onBackClicked = {
                            onBackPressed()
                        })
                    }
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background)
                    ) {
                        // Inverts the flag, so a page outside allowedUrls hides the bar.
                        PuzzleWebView(puzzleUrlWithIncorrectParams) { isNewPage ->
                            showPuzzleExitButtons = !isNewPage
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, PuzzleActivity::class.java)
            // The key must match the one read in onCreate; the page is the site's, on the
            // environment's host.
            intent.putExtra("puzzleUrl", AppConfig.environmentUrl(url))
            context.startActivity(intent)
        }
    }

}
