/*
 * Process-wide holder of low-latency settings behind LowLatencyApi. All state lives in static
 * fields, so every caller of INSTANCE reads and writes the same values. Setters store their
 * argument without checks, and getters return it. Both configs start null and the target latency
 * starts at -1.0 until it is set.
 */
package com.bitmovin.player.lowlatency;

import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig;

public final class LowLatencyManager implements LowLatencyApi {
	public static final LowLatencyManager INSTANCE = new LowLatencyManager();

	private static LowLatencySynchronizationConfig catchupConfig = null;
	private static LowLatencySynchronizationConfig fallbackConfig = null;
	/**
	 * A constant, so getLatency returns negative infinity whatever the setters do.
	 */
	private static final double latency = Double.NEGATIVE_INFINITY;
	private static double targetLatency = -1.0;

	@Override
	public LowLatencySynchronizationConfig getCatchupConfig() {
		return catchupConfig;
	}

	@Override
	public LowLatencySynchronizationConfig getFallbackConfig() {
		return fallbackConfig;
	}

	@Override
	public double getLatency() {
		return latency;
	}

	@Override
	public double getTargetLatency() {
		return targetLatency;
	}

	/**
	 * Private, so INSTANCE is the only object of this class.
	 */
	private LowLatencyManager() {}

	@Override
	public void setCatchupConfig(LowLatencySynchronizationConfig catchupConfig) {
		LowLatencyManager.catchupConfig = catchupConfig;
	}

	@Override
	public void setFallbackConfig(LowLatencySynchronizationConfig fallbackConfig) {
		LowLatencyManager.fallbackConfig = fallbackConfig;
	}

	@Override
	public void setTargetLatency(double targetLatency) {
		LowLatencyManager.targetLatency = targetLatency;
	}
}
