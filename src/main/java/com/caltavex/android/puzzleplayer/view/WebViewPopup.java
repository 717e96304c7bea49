package com.caltavex.android.puzzleplayer.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows a help page of the player (an HTML file in the assets under caltavex/html/) in a dialog.
 */
public class WebViewPopup extends DialogFragment {

	private static String page;

	public WebViewPopup() {
	}

	public WebViewPopup(String page) {
		WebViewPopup.page = page;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		WebView webView = new WebView(getActivity());
		webView.loadUrl("file:///android_asset/caltavex/html/" + page);
		return new AlertDialog.Builder(getActivity()).setView(webView).create();
	}
}
