/*
 * Static helpers for offline DRM licenses. Download, release and restore each build a new
 * OfflineLicenseHelper through createDrmSessionManager, so nothing is kept between calls. That
 * method pairs a session manager for the config's UUID with the callback from createLicenseSource,
 * so the config's license URL, headers and Widevine callbacks apply to all three.
 * getLicenseDurationRemaining takes only a bare URL and so uses none of them.
 */
package com.bitmovin.player.support;

import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.PrepareLicenseCallback;
import com.bitmovin.player.api.drm.PrepareMessageCallback;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.drm2.LicenseSource;
import com.bitmovin.player.network2.MetricsDataSource;
import com.bitmovin.player.network2.NetworkDataSourceFactory2;
import com.bitmovin.player.network2.ProcessingDataSourceFactory;

import java.io.IOException;
import java.util.Map;

public final class DrmLicenseHelper {
	private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(DrmLicenseHelper.class);

	public static String releaseErrorMessage = "Releasing the DRM license failed. Please check if the DRM server is properly configured to support releasing acquired licenses";
	
	/**
	 * Downloads an offline app-stored license if the given format has DRM-protection.
	 */
	public static byte[] fetchLicenseForFormat(Format format, DrmConfig drmConfig, String userAgent) throws u0_2, IOException {
		// Returns null, with no network access, when there is no format or the format carries no
		// DRM init data.
		if (format == null || format.drmInitData == null) {
			return null;
		}

		// Only formats with a scheme entry matching C.d get a license; for any other protection
		// the method returns null.
		DrmInitData.SchemeData widevineData = findWidevineSchemeData(format.drmInitData);
		if (widevineData == null) {
			return null;
		}

		// The helper is built for this one call, and the result of downloadLicense is returned
		// unchanged.
		OfflineLicenseHelper offlineLicenseHelper = createDrmSessionManager(drmConfig, userAgent);
		return offlineLicenseHelper.downloadLicense(format);
	}

	/**
	 * Releases the license identified by {@code keySetId}.
	 *
	 * @param keySetId The key set ID of the license to be released.
	 */
	public static void releaseLicense(byte[] keySetId, DrmConfig drmConfig, String userAgent) throws o_2.a_2, u0_2 {
		// The key set ID goes to the helper's j method, and exceptions of types o_2.a_2 and u0_2
		// reach the caller.
		OfflineLicenseHelper offlineLicenseHelper = createDrmSessionManager(drmConfig, userAgent);
		offlineLicenseHelper.j(keySetId);
	}

	public static void restoreLicense(byte[] keySetId, DrmConfig drmConfig, String userAgent) throws u0_2, o_2.a_2 {
		// Same setup as releaseLicense, but the key set ID goes to the helper's i method.
		OfflineLicenseHelper offlineLicenseHelper = createDrmSessionManager(drmConfig, userAgent);
		offlineLicenseHelper.i(keySetId);
	}

	private static DrmInitData.SchemeData findWidevineSchemeData(DrmInitData drmInitData) {
		// Scans the scheme entries in index order and returns the first match, so later matching
		// entries are ignored; returns null when none match.
		for (int i = 0; i < drmInitData.schemeDataCount; i++) {
			DrmInitData.SchemeData schemeData = drmInitData.get(i);
			if (schemeData.matches(C.d)) {
				return schemeData;
			}
		}
		return null;
	}

	private static OfflineLicenseHelper createDrmSessionManager(DrmConfig drmConfig, String userAgent) {
		// Passes null for the metrics listener and the network config, so those layers get
		// neither.
		MediaDrmCallback licenseSource = createLicenseSource(drmConfig, userAgent, null, null);
		// The DRM scheme comes from drmConfig.getUuid(), not from C.d, and the platform MediaDrm
		// provider creates the MediaDrm instances.
		DefaultDrmSessionManager drmSessionManager = new DefaultDrmSessionManager.Builder()
				.setUuidAndExoMediaDrmProvider(drmConfig.getUuid(), FrameworkMediaDrm.DEFAULT_PROVIDER)
				.build(licenseSource);
		return new OfflineLicenseHelper(drmSessionManager, new DrmSessionEventListener.EventDispatcher());
	}

	public static MediaDrmCallback createLicenseSource(DrmConfig drmConfig, String userAgent, MetricsDataSource.MetricsListener metricsListener, NetworkConfig networkConfig) {
		// Three layers: an HTTP source with the user agent, wrapped by ProcessingDataSourceFactory
		// with the metrics listener, then by NetworkDataSourceFactory2 with the network config.
		// Both wrappers are tagged DrmLicenseWidevine whatever the config's DRM type.
		DefaultHttpDataSource.Factory widevineHttpDataSource = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
		ProcessingDataSourceFactory metricsDataSourceFactory = new ProcessingDataSourceFactory(HttpRequestType.DrmLicenseWidevine, widevineHttpDataSource, metricsListener);
		NetworkDataSourceFactory2 dataSourceFactory = new NetworkDataSourceFactory2(HttpRequestType.DrmLicenseWidevine, metricsDataSourceFactory, networkConfig);

		LicenseSource licenseSource = new LicenseSource(drmConfig.getLicenseUrl(), dataSourceFactory);
		// Headers are optional. Each entry with a non-null key and value becomes a key request
		// property, and an entry with a null key or value is skipped with a debug log instead of
		// failing.
		if (drmConfig.getHttpHeaders() != null) {
			for (Map.Entry<String, String> header : drmConfig.getHttpHeaders().entrySet()) {
				if (header.getKey() != null && header.getValue() != null) {
					licenseSource.setKeyRequestProperty(header.getKey(), header.getValue());
				} else {
					LOG.debug("one DRM http header is null and will be skipped.");
				}
			}
		}

		// Only a WidevineConfig can carry message and license callbacks; other DrmConfig types get
		// none.
		if (drmConfig instanceof WidevineConfig) {
			WidevineConfig widevineConfig = (WidevineConfig) drmConfig;
			PrepareLicenseCallback prepareLicenseCallback = widevineConfig.getPrepareLicenseCallback();
			PrepareMessageCallback prepareMessageCallback = widevineConfig.getPrepareMessageCallback();
			// The callbacks are installed only if at least one is set. A missing one is replaced
			// by identity, so with only prepareLicense set, for example, request bytes go out
			// unchanged.
			if (prepareLicenseCallback != null || prepareMessageCallback != null) {
				licenseSource.setCallbacks(new LicenseSource.Callbacks() {
					@Override
					public byte[] prepareMessage(byte[] request) {
						return prepareMessageCallback != null ? prepareMessageCallback.prepareMessage(request) : request;
					}

					@Override
					public byte[] prepareLicense(byte[] response) {
						return prepareLicenseCallback != null ? prepareLicenseCallback.prepareLicense(response) : response;
					}
				});
			}
		}

		return licenseSource;
	}

	public static Pair<Long, Long> getLicenseDurationRemaining(byte[] keySetId, String widevineLicenseUrl, String userAgent) throws o_2.a_2, u0_2 {
		DefaultHttpDataSource.Factory widevineHttpDataSource = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);

		// Uses the library's Widevine factory with the URL directly, without createLicenseSource,
		// so no DrmConfig headers, callbacks, metrics or network config apply.
		OfflineLicenseHelper offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(
				widevineLicenseUrl,
				widevineHttpDataSource,
				new DrmSessionEventListener.EventDispatcher());
		// The library computes the remaining durations for this key set ID and returns them in
		// seconds as a pair of longs.
		return offlineLicenseHelper.getLicenseDurationRemainingSec(keySetId);
	}


	private DrmLicenseHelper() {
	}
}
