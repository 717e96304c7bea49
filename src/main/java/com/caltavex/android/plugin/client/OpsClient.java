/*
 * Fetches the plugin's puzzle list from a remote service on a new thread and reports the result to
 * a listener. The request body joins a header with the device id, language and region, one
 * subscription code attribute and a footer, and is then posted. The listener receives either the
 * raw answer text or a failure call.
 */
package com.caltavex.android.plugin.client;

import com.caltavex.android.client.OpsBase;
import com.caltavex.android.puzzleplayer.OpsClientListener;
import com.caltavex.android.puzzleplayer.util.Config;
import com.caltavex.android.puzzleplayer.util.Settings;

public class OpsClient extends OpsBase {
	OpsClientListener clientListener;

	public void setResultListener(OpsClientListener listener) {
		clientListener = listener;
	}

	public void LoadPuzzles() {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String params = getParamHeader()
							+ getParamWithAttribute("subscriptioncode", "com.caltavex.ops.nl.nl.rtl.nws.plug.varia.3")
							+ getParamFooter();
					String answer = executePost(Config.OpsUrl("https://api.puzzleservice.example/ops/ops.svc/GetPuzzlesForPlugin"), params);

					// A null answer counts as failure, and with no listener the result is dropped.
					// Both callbacks run on the worker thread, not the UI thread.
					if (clientListener != null && answer != null) {
						clientListener.PuzzlesLoaded(answer);
					} else if (clientListener != null) {
						clientListener.PuzzlesFailed();
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (clientListener != null) {
						clientListener.PuzzlesFailed();
					}
				}
			}
		});

		thread.start();
	}

	private String getParamHeader() {
		// The device id is read from Settings, which HDDClient.loadSettings fills, so settings
		// should be loaded before LoadPuzzles runs.
		return getParamHeader(Settings.getDeviceId(), "1.0", Config.Language(), Config.Region(), "1.0", null);
	}

}
