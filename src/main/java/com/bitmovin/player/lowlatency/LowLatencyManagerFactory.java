/*
 * Dagger factory whose product is a TimeServiceLowLatencyApi, not the LowLatencyManager singleton.
 * Each get call asks the provider for a LatencyController and passes it to newInstance, which
 * wraps it in a new API object. create only wraps the provider.
 */
package com.bitmovin.player.lowlatency;

import com.bitmovin.player.time.LatencyController;

public final class LowLatencyManagerFactory implements dagger.internal.Factory<TimeServiceLowLatencyApi> {
	
	private final javax.inject.Provider<LatencyController> provider;
	
	public LowLatencyManagerFactory(javax.inject.Provider<LatencyController> provider) {
		this.provider = provider;
	}
	
	@Override
	public TimeServiceLowLatencyApi get() {
		return newInstance(provider.get());
	}
	
	public static LowLatencyManagerFactory create(javax.inject.Provider<LatencyController> provider) {
		return new LowLatencyManagerFactory(provider);
	}
	
	public static TimeServiceLowLatencyApi newInstance(LatencyController latencyController) {
		return new TimeServiceLowLatencyApi(latencyController);
	}
}
