/*
 * Copies a Config's JavaScript, DOM storage and mixed-content choices onto a WebView's settings,
 * and separately paints the view's background black in dark mode or white otherwise; the two calls
 * share no state.
 */
package webview

import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView

/** Applies the app-wide web view settings (RngApplication.webViewConfig) and the colour mode to a WebView. */
object WebViewConfigurator {

    /**
     * With the defaults, Config() turns on JavaScript and DOM storage and uses the compatibility
     * mode for mixed content.
     */
    class Config(
        val javaScriptEnabled: Boolean = true,
        val domStorageEnabled: Boolean = true,
        val mixedContentMode: Int = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    )

    @JvmStatic
    fun configure(webView: WebView, config: Config) {
        webView.settings.javaScriptEnabled = config.javaScriptEnabled
        webView.settings.domStorageEnabled = config.domStorageEnabled
        webView.settings.mixedContentMode = config.mixedContentMode
    }

    @JvmStatic
    fun applyTheme(webView: WebView, darkMode: Boolean) {
        webView.setBackgroundColor(if (darkMode) Color.BLACK else Color.WHITE)
    }
}
