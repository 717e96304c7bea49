/*
 * Turns a content request (id, player config, start position) into a LoadState that observers
 * receive through stateData. requestContent posts a request, and stateData runs loadContent for it
 * inside a liveData block, mapping exceptions to error states with numeric codes. loadContent
 * makes sure a token is valid and fetches the play response first. It then runs the advertising
 * id, analytics labels and VMAP lookups concurrently in the shared scope while it fetches
 * metadata, and builds live or VOD content from the results. The advertisingId and streamId fields
 * are overwritten as a side effect of each load, and clear cancels the shared scope.
 */
package app.content

import app.analytics.AdsTracker
import advertising.AdvertisingIdClientLocator
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.rallerio.content.LiveContent
import app.rallerio.content.VodContent
import java.io.IOException
import kindle.KindleAdvertisingIdClientLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import logging.Logger
import content.Content2 as Content
import nl.elletec.rtlnieuws.R
import nl.elletec.videoplayer.rallerio.analytics.getAnalyticsLabels
import nl.elletec.videoplayer.rallerio.model.internal.ContentMetadata
import nl.elletec.videoplayer.rallerio.model.internal.LabelsResponse
import nl.elletec.videoplayer.rallerio.model.internal.PlayResponse
import nl.elletec.videoplayer.rallerio.model.internal.VmapUrlResponse
import player.PlayerException

class ContentLoader(context: Context) {

    private val appContext = context
    /**
     * SupervisorJob keeps one failing async child from cancelling its siblings or the scope; a
     * failure still surfaces where that Deferred is awaited.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Used both for the VMAP device parameter and for the analytics labels.
     */
    private val isTablet = context.resources.getBoolean(R.bool.isTablet)
    private val networkClient = NetworkClient(appContext)

    private val requests = MutableLiveData<ContentRequest>()
    /**
     * Computed once on first use; falls back to "unknown" if the package lookup throws.
     */
    private val appVersion by lazy {
        appContext.packageManager.run {
            try {
                getPackageInfo(appContext.packageName, 0).versionName
            } catch (ex: Exception) {
                "unknown"
            }
        }
    }

    var userId: String? = null
        private set
    /**
     * Starts as "unknown" and is replaced during each load once the advertising id lookup
     * finishes.
     */
    var advertisingId = "unknown"
        private set
    /**
     * Set from the play response of the most recent load.
     */
    var streamId: String? = null
        private set

    fun getAdsTracker(): AdsTracker? = null
    fun getAccessToken() = networkClient.getToken()

    /**
     * The config's own appVersion wins, and the package version is used only when it is null.
     * Setting requests.value must happen on the main thread, and each new request replaces the
     * previous one, so observers stop getting results for the earlier request.
     */
    fun requestContent(uuid: String, config: PlayerConfig2, position: Long) {
        val requestConfig = config.copy(appVersion = config.appVersion ?: appVersion)
        requests.value = ContentRequest(uuid, requestConfig, position)
    }

    fun clear() {
        scope.cancel()
    }

    /**
     * The catch order matters because the specific types must come before Exception: HTTP errors
     * keep their own code, IOException maps to 3000, IllegalStateException to 4000, and anything
     * else to 6000. The block only runs while stateData has an active observer.
     */
    val stateData: LiveData<LoadState> = requests.switchMap { request: ContentRequest ->
        liveData {
            try {
                emit(loadContent(request.uuid, request.config, request.position))
            } catch (e: HttpErrorException) {
                Logger.error("Response Error for content: ${request.uuid}", e)
                emit(LoadState.Error(PlayerException.createExternalError(e.code, e.message, e.cause)))
            } catch (e: IOException) {
                Logger.error("Response Exception for content: ${request.uuid}", e)
                emit(LoadState.Error(PlayerException.createExternalError(3000, e.message, e.cause)))
            } catch (e: IllegalStateException) {
                Logger.error("Response Exception for content: ${request.uuid}", e)
                emit(LoadState.Error(PlayerException.createExternalError(4000, e.message, e.cause)))
            } catch (e: Exception) {
                Logger.error("Response Exception for content: ${request.uuid}", e)
                emit(LoadState.Error(PlayerException.createExternalError(6000, e.message, e.cause)))
            }
        }
    }

    private suspend fun loadContent(id: String, config: PlayerConfig2, position: Long): LoadState {
        Logger.debug("ContentLoader#loadContent() called with ID [$id] POSITION [$position] and CONFIG [$config]")

        // Appends the segments token, api, token to the base API path to get the refresh endpoint.
        val refreshTokenUri = config.endpoints.baseApiUri.buildUpon()
            .appendPath("token")
            .appendPath("api")
            .appendPath("token")
            .build()

        // Awaited before any other request so that every later call runs with a valid token.
        withContext(scope.coroutineContext) {
            networkClient.ensureValidTokenExists(refreshTokenUri)
        }

        // Awaited at once because every later step needs it; a null body ends the load as
        // NotFound, and exceptions reach stateData's catch blocks.
        val playResponse = scope.async {
            fetchPlayResponse(id, config)
        }.await() ?: return LoadState.NotFound

        Logger.debug("ContentLoader#loadContent playResponse is $playResponse")

        // Started once and awaited by both the labels and VMAP blocks, so they share one lookup
        // result.
        val advertisingIdDeferred = scope.async {
            loadAdvertisingId(config.userConsent.isAnonymous)
        }

        val labelsDeferred = scope.async {
            // Writes the shared fields from a background child, so their values can change while a
            // load is in progress.
            streamId = playResponse.streamId

            val labelsFromServer = fetchAnalyticsLabels(id, config).labels
            advertisingId = advertisingIdDeferred.await()
            val customDimensions = labelsFromServer.toMutableMap()
            // Server labels are copied and then overridden by these keys; a null result from
            // anonymizeIfNoConsent becomes "not_set".
            customDimensions["cd.rtl_userid"] = config.anonymizeIfNoConsent(userId) ?: "not_set"
            customDimensions["cd.player_version"] = config.playerInfo.adobeVersion
            customDimensions["s:meta:cd.ai"] = advertisingId
            customDimensions["cd.rtl_vsid"] = playResponse.streamId.orEmpty()
            customDimensions["cd.publicationpoint_sko"] = config.skoPubId
            customDimensions.toMap()
        }

        // Starts for every item, but its result is only awaited on the VOD branch below.
        val vmapResponseDeferred = scope.async {
            advertisingId = advertisingIdDeferred.await()
            fetchVmapUrl(id, advertisingId, config, playResponse.streamId)
        }

        // Runs while the async blocks proceed; a failed or empty metadata call yields
        // ContentMetadata(id) rather than throwing.
        val contentRating = withContext(scope.coroutineContext) {
            fetchContentMetadata(id, config)
        }

        Logger.debug("ContentLoader#loadContent contentMetadata is $contentRating")

        // Checked only after metadata arrives, so the labels and VMAP children keep running in the
        // scope even when playback is refused. Only ipBlocked gives Blocked; otherwise, for
        // example, a null error produces FailedToLoad("Unavailable").
        if (!playResponse.canPlay) {
            if (playResponse.error?.ipBlocked == true) {
                return LoadState.Blocked
            } else {
                Logger.warn("ContentLoader#loadContent playResponse cannot be played because ${playResponse.error}")
            }

            if (playResponse.error?.requiresSubscription == true) {
                Logger.warn("ContentLoader#loadContent !!!REQUIRE CREDENTIALS!!! Cannot play video without logging in.")
            }
            return LoadState.FailedToLoad(playResponse.error?.code ?: "Unavailable")
        }

        // labelsDeferred.await() is evaluated before the advertisingId argument, so the field
        // already holds the value the labels block stored. Any failure gives an empty map, so the
        // load can still succeed without labels.
        val analyticsLabels = try {
            getAnalyticsLabels(labelsDeferred.await(),
                isTablet, advertisingId, appVersion, config.publicationPoint, config.skoPubId)
        } catch (e: Exception) {
            Logger.error("ContentLoader#getAnalyticsLabels Error getting analytics labels", e)
            emptyMap<String, String>()
        }
        Logger.debug("ContentLoader#loadContent analytics labels are: $analyticsLabels")
        // Live content carries no VMAP URL, so its deferred is never awaited.
        return if (contentRating.isLivestream) {
            val content = LiveContent(id, contentRating, analyticsLabels, playResponse)
            LoadState.Success(content, config, position)
        } else {
            // A null response, from disabled ads or a failed request, leaves vmapUrl null.
            val vmapUrl = vmapResponseDeferred.await()?.url
            val content = VodContent(id, contentRating, analyticsLabels, playResponse, vmapUrl)
            LoadState.Success(content, config, position)
        }
    }

    /**
     * Requests the DASH and Widevine variant for android; the caller turns a null result into
     * NotFound.
     */
    private suspend fun fetchPlayResponse(contentId: String, config: PlayerConfig2): PlayResponse? {
        val url = config.endpoints.playServiceBaseUri.buildUpon()
            .appendPath("xl")
            .appendPath(contentId)
            .appendQueryParameter("device", "android")
            .appendQueryParameter("format", "dash")
            .appendQueryParameter("drm", "widevine")
            .build()
        return networkClient.executeGet<PlayResponse>(url, "Play", false)
    }

    private suspend fun fetchVmapUrl(id: String,
                                     advertisingId: String,
                                     config: PlayerConfig2,
                                     streamId: String?): VmapUrlResponse? {
        // With ads disabled no request is made and the VOD content gets no VMAP URL.
        if (config.adSettings == PlayerConfig2.AdSettings.DISABLED) return null

        val urlBuilder = config.endpoints.baseApiUri.buildUpon()
            .appendPath("vmap-url")
            .appendPath("api")
            .appendPath("url")
            .appendPath(id)

        addVmapParams(urlBuilder, config, advertisingId, streamId)
        val url = urlBuilder.build()
        // Request errors are logged and turned into null so that ads never block playback.
        return try {
            networkClient.executeGet<VmapUrlResponse>(url, "Vmap", true)
        } catch (e: Exception) {
            Logger.error("Player#OkHttpClient Request error on $url. Message ${"Vmap"}", e)
            null
        }
    }

    /**
     * consapl is "1" only when consent allows collection, and trackConsent is "0" for anonymous
     * users. The _t flag is added first, and only in TEST_ADS mode.
     */
    private fun addVmapParams(builder: Uri.Builder, config: PlayerConfig2, advertisingId: String, streamId: String?): Uri.Builder {
        val userGave = if (config.userConsent.canCollect) "1" else "0"
        val isTracking = if (config.userConsent.isAnonymous) "0" else "1"
        if (config.adSettings == PlayerConfig2.AdSettings.TEST_ADS) {
            builder.appendQueryParameter("_t", "true")
        }
        return builder
            .appendQueryParameter("publicationPoint", config.publicationPoint)
            .appendQueryParameter("creative", "simple")
            .appendQueryParameter("device", if (isTablet) "tablet" else "phone")
            .appendQueryParameter("omp", "google")
            .appendQueryParameter("om", "1")
            .appendQueryParameter("playername", "rtl-android")
            .appendQueryParameter("playerversion", config.playerInfo.adTechVersion)
            .appendQueryParameter("os", "android")
            .appendQueryParameter("appname", config.appName)
            .appendQueryParameter("appversion", config.appVersion)
            .appendQueryParameter("appstoreurl", "https://play.google.com/store/apps/details?id=${appContext.packageName}")
            .appendQueryParameter("bundleid", appContext.packageName)
            .appendQueryParameter("consapl", userGave)
            .appendQueryParameter("consstat", config.userConsent.consentString)
            .appendQueryParameter("trackConsent", isTracking)
            .appendQueryParameter("referer", config.referer)
            .appendQueryParameter("encodedUrl", appContext.packageName)
            .appendQueryParameter("ai", advertisingId)
            .appendQueryParameter("rtl_vsid", streamId)
    }

    /**
     * Unlike the play request, contentId is appended with appendEncodedPath, so it is inserted
     * without further encoding.
     */
    private suspend fun fetchContentMetadata(contentId: String, config: PlayerConfig2): ContentMetadata {
        val url = config.endpoints.baseApiUri.buildUpon()
                .appendPath("metadata")
                .appendPath("api")
                .appendPath("metadata")
                .appendEncodedPath(contentId)
                .build()

        // Returned when the body is null or the request throws, so callers always receive metadata
        // for the id.
        val defaultInstance = ContentMetadata(contentId)
        return try {
            networkClient.executeGet<ContentMetadata>(url, "Content rating", false) ?: defaultInstance
        } catch (e: Exception) {
            Logger.error("Player#OkHttpClient Request error on $url. Message ${"Content rating"}", e)
            defaultInstance
        }
    }

    /**
     * Uses the same fallback pattern as fetchContentMetadata, and an empty LabelsResponse leaves
     * only the locally added dimensions.
     */
    private suspend fun fetchAnalyticsLabels(contentId: String, config: PlayerConfig2): LabelsResponse {
        val url = config.endpoints.baseApiUri.buildUpon()
            .appendPath("label")
            .appendPath("api")
            .appendPath("labels")
            .appendPath("video")
            .appendEncodedPath(contentId)
            .build()
        val defaultInstance = LabelsResponse()
        return try {
            networkClient.executeGet<LabelsResponse>(url, "Analytics labels", false) ?: defaultInstance
        } catch (e: Exception) {
            Logger.error("Player#OkHttpClient Request error on $url. Message ${"Analytics labels"}", e)
            defaultInstance
        }
    }

    /**
     * Runs on the IO dispatcher because getAdvertisingIdInfo(...).get() blocks. The Kindle locator
     * is used when Play Services is unavailable. A real id is returned only when the user is not
     * anonymous and limit ad tracking is off; otherwise the result is "unknown". A thrown
     * exception yields a distinct marker value so that failures can be told apart from opt-outs.
     */
    private suspend fun loadAdvertisingId(isAnonymous: Boolean): String {
        return withContext(Dispatchers.IO) {
            try {
                var id = "unknown"
                if (AdvertisingIdClientLocator.isPlayServicesAvailable(appContext)) {
                    val adInfo = AdvertisingIdClientLocator.getAdvertisingIdInfo(appContext).get()
                    if (!isAnonymous && !adInfo.isLimitAdTrackingEnabled()) {
                        id = adInfo.getId() ?: "unknown"
                    }
                } else {
                    val kindleIdInfo = KindleAdvertisingIdClientLocator.getAdvertisingIdInfo(appContext)
                    if (!isAnonymous && !kindleIdInfo.isLimitAdTrackingEnabled()) {
                        id = kindleIdInfo.getId() ?: "unknown"
                    }
                }
                id
            } catch (e: Exception) {
                Logger.error("ContentLoader#getAdvertisingId Error getting advertising id", e)
                "unknown"+"EXCEPTION"
            }
        }
    }

    /**
     * NotFound means no play response, Blocked means an IP block, FailedToLoad carries the play
     * error code, Error wraps exceptions from loading, and Success holds the content with the
     * config and position it was requested with.
     */
    sealed class LoadState {
        object NotFound : LoadState()
        object Blocked : LoadState()
        data class FailedToLoad(val error: String) : LoadState()
        data class Error(val ex: PlayerException) : LoadState()
        data class Success(
            val content: Content,
            val config: PlayerConfig2,
            val position: Long
        ) : LoadState()
    }
}
