package nl.elletec.rtnl.core.web

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import j40.Logger

// Logs finished page loads and load errors; every URL is loaded in the WebView itself.
internal class LoggingWebViewClient : WebViewClient() {

  override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    return false
  }

  /**
   * Logs once for each finished page load.
   */
  override fun onPageFinished(view: WebView, url: String) {
    Logger.instance.info("Loading URL finished: $url")
  }

  /**
   * Called for subresource failures as well as the main page, so one page can log several errors.
   */
  override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
    Logger.instance.error("${error.description} for request ${request.url}")
  }
}
