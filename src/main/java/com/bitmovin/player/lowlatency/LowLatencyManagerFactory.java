package com.bitmovin.player.lowlatency;

import com.bitmovin.player.time.LatencyController;

/**
 * Builds a new TimeServiceLowLatencyApi on every get(), wrapping the LatencyController the
 * injected provider yields.
 */
public final class LowLatencyManagerFactory implements eq.b_2<TimeServiceLowLatencyApi> {
	
	private final pr.a_2<LatencyController> provider;
	
	public LowLatencyManagerFactory(pr.a_2<LatencyController> provider) {
		this.provider = provider;
	}
	
	@Override
	public TimeServiceLowLatencyApi get() {
		return newInstance(provider.get());
	}
	
	public static LowLatencyManagerFactory create(pr.a_2<LatencyController> provider) {
		return new LowLatencyManagerFactory(provider);
	}
	
	public static TimeServiceLowLatencyApi newInstance(LatencyController latencyController) {
		return new TimeServiceLowLatencyApi(latencyController);
	}
}
