/*
 * Hosts a WebView that loads the URL passed in the fragment's "url" argument. The shared
 * WebChromeHandler is attached with the context, receives forwarded activity results and serves as
 * the chrome client. Pause and resume are passed on to the WebView, and LoggingWebViewClient logs
 * page loads.
 */
package nl.elletec.rtnl.core.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import d00.applyInsets
import e00.BaseFragment
import e00.WebChromeHandler
import yv.WebLayout
import zv.WebFragmentBinding

internal class WebFragment : BaseFragment<WebFragmentBinding>() {

  private val webChromeHandler = WebChromeHandler()

  override val layoutId = WebLayout.layout

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The base class handles the result first, then it is passed on to the chrome handler.
    webChromeHandler.onActivityResult(requestCode, resultCode, data)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    webChromeHandler.attach(context)
  }

  override fun onPause() {
    super.onPause()
    binding.webView.onPause()
  }

  override fun onResume() {
    super.onResume()
    binding.webView.onResume()
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.root.applyInsets()

    val url = arguments?.getString("url")
    binding.webView.apply {
      isVerticalScrollBarEnabled = false
      isHorizontalScrollBarEnabled = false
      settings.also {
        it.defaultTextEncodingName = "utf-8"
        // With multiple windows off and scripts unable to open windows automatically, pages stay
        // in this one WebView.
        it.setSupportMultipleWindows(false)
        it.javaScriptCanOpenWindowsAutomatically = false
        it.javaScriptEnabled = true
        it.domStorageEnabled = true
      }
      webViewClient = LoggingWebViewClient()
      webChromeClient = webChromeHandler
      // If there is no "url" argument, nothing is loaded and the WebView stays blank.
      url?.let { loadUrl(it) }
    }
  }
}
