/*
 * Fetches everything needed to play one video by its uuid and publishes the outcome as a LiveData
 * Result. load fills in a missing app version, reports the playback request to Conviva and posts a
 * ContentRequest. The switchMap in init turns each request into a loadContent call, which fetches
 * a token first, then runs the video, material, label and ad requests side by side on one shared
 * scope and combines their answers. setUserCredentials and getAdvertisingId store values that only
 * later loads read, so call them before load; destroy cancels the shared scope.
 */
package nl.elletec.videoplayer.rallerio.config

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.valraro.tfkplayer.conviva.TFKConviva
import com.valraro.tfkplayer.conviva.TFKConvivaGlobalSettings
import com.valraro.tfkplayer.conviva.TFKConvivaSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import nl.elletec.videoplayer.RtlPlayerError
import nl.elletec.videoplayer.content.VideoContent
import nl.elletec.videoplayer.logger.RtlVideoPlayerLogger
import nl.elletec.videoplayer.rallerio.R
import nl.elletec.videoplayer.rallerio.analytics.getAnalyticsLabels
import nl.elletec.videoplayer.rallerio.model.internal.LabelsResponse
import nl.elletec.videoplayer.rallerio.model.internal.MaterialResponse
import nl.elletec.videoplayer.rallerio.model.internal.PlayResponse
import nl.elletec.videoplayer.rallerio.model.internal.RalleRioLiveContent
import nl.elletec.videoplayer.rallerio.model.internal.RalleRioVodContent
import nl.elletec.videoplayer.rallerio.model.internal.VmapUrlResponse
import nl.elletec.videoplayer.rallerio.rating.ContentMetadata
import nl.elletec.videoplayer.rallerio.rating.ContentRating

private const val ADVERTISING_ID_UNKNOWN = "unknown"

/**
 * Class that loads and return data for video playback, containing a video URL that plays content.
 * After content is loaded, it returns a [Result.Success] with all info needed for playback,
 * a [Result.Unavailable] in case of unavailability,
 * and a [Result.Error] with information about what errors are occurred.
 *
 * The content load is asynchronous (setup using kotlin coroutines). Subscribe to the
 * result to get the content or updates on error. Call [load] to start the load.
 */
class ContentLoader(private val context: Context) {
    /**
     * Shared by every load, so requests started by an earlier load keep running here until they
     * finish or destroy cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val tablet = context.resources.getBoolean(R.bool.is_tablet)
    private val networkClient = NetworkClient(context)
    private val contentRequest = MutableLiveData<ContentRequest>()
    /**
     * Loaded on first read, either in load when the config has no app version or in loadContent
     * when the labels are built.
     */
    private val appVersion by lazy {
        loadAppVersion(this)
    }
    /**
     * The liveData block runs only while result has an active observer; if no observer is
     * attached, the latest posted request is fetched once one attaches.
     */
    val result: LiveData<Result>
    private var rtlUserId: String? = null
    val userId: String?
        get() = rtlUserId
    val token: String?
        get() = networkClient.token

    init {
        // Every new value of contentRequest starts a fresh load, and only the latest request's
        // result is passed to observers of result. A failed request gives a Result.Error.
        result =
            contentRequest.switchMap { request ->
                liveData {
                    emit(
                        try {
                            loadContent(request.uuid, request.config, request.position)
                        } catch (e: ContentLoaderError) {
                            // e.code and e.loaderMessage come from the ContentLoaderError subtype;
                            // exceptions of any other type are not caught here.
                            Result.Error(RtlPlayerError.contentLoading(e.code, e.loaderMessage, e))
                        }
                    )
                }
            }
    }

    /**
     * Read by the vmap request and the label building of a load; it holds "unknown" until
     * getAdvertisingId has finished.
     */
    private var advertisingId = "unknown"

    /**
     * Runs on the IO dispatcher and returns the fetched id, which may be null, while the field
     * stores "unknown" in place of null.
     */
    suspend fun getAdvertisingId(stayAnonymous: Boolean) = withContext(Dispatchers.IO) {
        fetchAdvertisingId(stayAnonymous).also { advertisingId = it ?: ADVERTISING_ID_UNKNOWN }
    }

    /**
     * Loads all data parts for [uuid] concurrently and combines them into a [Result].
     * Returns [Result.Unavailable] when no material is found or playback is not allowed,
     * and [Result.IpRestricted] when playback is blocked because of the user's IP address.
     */
    private suspend fun loadContent(uuid: String, config: Config, position: Long): Result {
        // Gives <baseApiUri>/token/api/token.
        val tokenUri = config.endpoints.baseApiUri.buildUpon()
            .appendPath("token").appendPath("api").appendPath("token").build()
        // Waited for before any data request starts, so the token fetch always finishes or throws
        // first.
        withContext(scope.coroutineContext) {
            networkClient.getToken(tokenUri)
        }
        // These requests run on the SupervisorJob scope, so one failing does not cancel the
        // others. An exception from loadVideoUrl or loadMaterial is not caught here; it is
        // rethrown at its await and becomes the Result.Error of the load.
        val vmapRequest = scope.async {
            loadVmapUrl(uuid, advertisingId, config)
        }

        val playRequest = scope.async {
            loadVideoUrl(uuid, config)
        }

        val materialRequest = scope.async {
            loadMaterial(uuid, config)
        }

        val labels = scope.async {
            loadAnalyticsLabels(uuid, config).labels
        }

        // Runs here while the async requests proceed; getContentMetadata logs any exception and
        // returns a default ContentMetadata, so this step cannot fail the load.
        val metadataContent = withContext(scope.coroutineContext) {
            getContentMetadata(uuid, config)
        }

        // Awaited before material, so when both requests fail, the video request's error is the
        // one reported.
        val vodContent = playRequest.await()

        val materialContent = materialRequest.await()
        // Checked before canPlay, so missing material gives Unavailable even when the play
        // response is IP restricted.
        if (materialContent.material == null) {
            return Result.Unavailable
        }
        if (!vodContent.canPlay) {
            return if (vodContent.error?.ipRestricted == true) {
                Result.IpRestricted
            } else {
                Result.Unavailable
            }
        }
        // loadAnalyticsLabels already falls back on request errors; this catch covers anything
        // thrown while awaiting or building the map, and the content is then created with no
        // labels.
        val analytics = try {
            labels.await().getAnalyticsLabels(
                tablet, advertisingId, appVersion, config.publicationPoint, config.skoPubId
            )
        } catch (e: Exception) {
            RtlVideoPlayerLogger.error("Error getting analytics labels", e)
            mapOf()
        }
        // Live content never awaits the vmap request, so only VOD content gets a vmap URL; a null
        // vmap response gives a null URL.
        val content = if (materialContent.material.live) {
            RalleRioLiveContent(uuid, materialContent.material, analytics, vodContent)
        } else {
            RalleRioVodContent(
                uuid,
                materialContent.material,
                analytics,
                vodContent,
                vmapRequest.await()?.url
            )
        }
        val contentRating = metadataContent.rating.contentRating
        return Result.Success(
            content,
            contentRating,
            config,
            position
        )
    }

    /**
     * Requests <baseApiUri>/metadata/api/metadata/<uuid>, with the uuid added unescaped. A null
     * body or any exception gives a default ContentMetadata, whose rating then goes into Success.
     */
    private suspend fun getContentMetadata(uuid: String, config: Config): ContentMetadata {
        val metadataUri = config.endpoints.baseApiUri.buildUpon()
            .appendPath("metadata").appendPath("api").appendPath("metadata")
            .appendEncodedPath(uuid).build()
        val fallback = ContentMetadata()
        val requestName = "Content rating"
        // Failures are only logged, the fallback is returned instead
        return try {
            networkClient.executeGet<ContentMetadata>(
                metadataUri,
                RtlPlayerError.NetworkCodesGroup(-1)
            ) ?: fallback
        } catch (e: Exception) {
            // This branch only picks the log message; every failure ends in the fallback.
            when (e) {
                is ContentLoaderError.RequestError ->
                    RtlVideoPlayerLogger.error("ContentLoaded making request error: $requestName", e)
                is ContentLoaderError.ResponseError ->
                    RtlVideoPlayerLogger.error("ContentLoaded response error: $requestName", e)
                is ContentLoaderError.ParsingError ->
                    RtlVideoPlayerLogger.error("ContentLoaded parsing error: $requestName", e)
                else ->
                    RtlVideoPlayerLogger.error("Unknown ContentLoaded error: $requestName", e)
            }
            fallback
        }
    }

    /**
     * Same pattern as getContentMetadata, sent to <baseApiUri>/label/api/labels/video/<uuid> with
     * a default LabelsResponse as fallback.
     */
    private suspend fun loadAnalyticsLabels(uuid: String, config: Config): LabelsResponse {
        val metadataUri = config.endpoints.baseApiUri.buildUpon()
            .appendPath("label").appendPath("api").appendPath("labels").appendPath("video")
            .appendEncodedPath(uuid).build()
        val fallback = LabelsResponse()
        val requestName = "Analytics labels"
        // Failures are only logged, the fallback is returned instead
        return try {
            networkClient.executeGet<LabelsResponse>(
                metadataUri,
                RtlPlayerError.NetworkCodesGroup(-1)
            ) ?: fallback
        } catch (e: Exception) {
            when (e) {
                is ContentLoaderError.RequestError ->
                    RtlVideoPlayerLogger.error("ContentLoaded making request error: $requestName", e)
                is ContentLoaderError.ResponseError ->
                    RtlVideoPlayerLogger.error("ContentLoaded response error: $requestName", e)
                is ContentLoaderError.ParsingError ->
                    RtlVideoPlayerLogger.error("ContentLoaded parsing error: $requestName", e)
                else ->
                    RtlVideoPlayerLogger.error("Unknown ContentLoaded error: $requestName", e)
            }
            fallback
        }
    }

    private suspend fun loadMaterial(
        uuid: String,
        config: Config
    ): MaterialResponse {
        // The path version=1/fun=uuid/model=avod/uuid=<uuid> is added without escaping, so any
        // reserved characters in the uuid change the path.
        val materialUri = config.endpoints.xlApiBaseUri.buildUpon()
            .appendEncodedPath("version=1/fun=uuid/model=avod/uuid=$uuid").build()
        return networkClient.executeGet(materialUri, RtlPlayerError.ContentLoaderErrorCodes.MATERIAL)
    }

    private suspend fun loadVideoUrl(
        uuid: String,
        config: Config
    ): PlayResponse {
        // Gives <playServiceBaseUri>/xl/<uuid>?device=android&format=dash&drm=widevine; appendPath
        // escapes the uuid.
        val endpointUrl = config.endpoints.playServiceBaseUri.buildUpon().appendPath("xl")
            .appendPath(uuid)
            .appendQueryParameter("device", "android")
            .appendQueryParameter("format", "dash")
            .appendQueryParameter("drm", "widevine")
            .build()
        val contentLoaderError = RtlPlayerError.ContentLoaderErrorCodes.VIDEO
        return networkClient.executeGet(endpointUrl, contentLoaderError)
    }

    private suspend fun loadVmapUrl(
        uuid: String,
        advertisingId: String,
        config: Config
    ): VmapUrlResponse? {
        // No request is made when ads are disabled or the user refused personalized ads, and VOD
        // content then gets no vmap URL.
        if (config.adSettings == Config.AdSettings.DISABLED || config.userConsent
            .noPersonalizedAds
        ) {
            return null
        }
        val endpointBuilder = config.endpoints.baseApiUri.buildUpon()
            .appendPath("vmap-url").appendPath("api")
            .appendPath("url").appendPath(uuid)
        // Test ads are marked by the extra parameter _t=true.
        if (config.adSettings == Config.AdSettings.TEST_ADS) {
            endpointBuilder.appendQueryParameter("_t", "true")
        }
        // The return value is not needed, since the parameters are appended to endpointBuilder
        // itself.
        buildVmapParameters(endpointBuilder, config, advertisingId)
        val endpoint = endpointBuilder.build()
        val requestName = "Vmap"
        // Failures are only logged, no vmap url is returned then
        return try {
            networkClient.executeGet<VmapUrlResponse>(
                endpoint,
                RtlPlayerError.NetworkCodesGroup(-1)
            )
        } catch (e: Exception) {
            when (e) {
                is ContentLoaderError.RequestError ->
                    RtlVideoPlayerLogger.error("ContentLoaded making request error: $requestName", e)
                is ContentLoaderError.ResponseError ->
                    RtlVideoPlayerLogger.error("ContentLoaded response error: $requestName", e)
                is ContentLoaderError.ParsingError ->
                    RtlVideoPlayerLogger.error("ContentLoaded parsing error: $requestName", e)
                else ->
                    RtlVideoPlayerLogger.error("Unknown ContentLoaded error: $requestName", e)
            }
            null
        }
    }

    private fun buildVmapParameters(
        endpointBuilder: Uri.Builder,
        config: Config,
        advertisingId: String
    ): Uri.Builder {
        return endpointBuilder
            .appendQueryParameter("consapl", if (config.userConsent.gdprApplies) "1" else "0")
            .appendQueryParameter("consstat", config.userConsent.adsVendors)
            .appendQueryParameter("publicationPoint", config.publicationPoint)
            .appendQueryParameter("creative", "simple")
            .appendQueryParameter("device", if (tablet) "tablet" else "phone")
            .appendQueryParameter("playername", "rtl-android")
            .appendQueryParameter("playerversion", config.playerInfo.adTechVersion)
            .appendQueryParameter("os", "android")
            .appendQueryParameter("appname", config.appName)
            .appendQueryParameter(
                "appstoreurl",
                "https://play.google.com/store/apps/details?id=" + context.packageName
            )
            .appendQueryParameter("appversion", config.appVersion)
            .appendQueryParameter("bundleid", context.packageName)
            .appendQueryParameter("om", "1")
            .appendQueryParameter("ai", advertisingId)
    }

    /**
     * Read by the next load: trackPlaybackRequest sends rtlUserId as the viewer id, and the token
     * is stored on networkClient.
     */
    fun setUserCredentials(rtlUserId: String, token: String) {
        networkClient.token = token
        this.rtlUserId = rtlUserId
    }

    /**
     * Sets contentRequest.value, so call it on the main thread; each call, even with unchanged
     * arguments, gives switchMap a new request, and any earlier request's result is no longer
     * passed on.
     */
    fun load(uuid: String, config: Config, position: Long) {
        // A config whose appVersion is null is copied with the lazily loaded version; a version
        // that is already set is kept.
        val configWithFallbacks = config.copy(appVersion = config.appVersion ?: appVersion)
        trackPlaybackRequest(configWithFallbacks, uuid)
        contentRequest.value = ContentRequest(uuid, configWithFallbacks, position)
    }

    private fun trackPlaybackRequest(config: Config, uuid: String) {
        // Uses the rtlUserId stored at this moment, so credentials set after load are not reported
        // for this request.
        val provider = ContentInfoProvider(config, rtlUserId)
        val settings = TFKConvivaSettings(
            com.conviva.api.ContentMetadata(), provider.getContentRequestMetadata(uuid),
            provider.adMetadata
        )
        // The application name gets a suffix: appName "Player" is sent as "Player - Android".
        TFKConviva.initializeAndReportPlaybackRequest(
            context.applicationContext,
            TFKConvivaGlobalSettings(
                config.convivaConfig.apiKey, config.convivaConfig.gatewayUrl,
                config.appName + " - Android", config.playerInfo.convivaName, config.appVersion
            ), settings
        )
    }

    /**
     * Stops every request still running on the scope; async work started on the scope afterwards
     * is cancelled at once.
     */
    fun destroy() {
        scope.cancel()
    }

    /**
     * The four outcomes of a load; Success carries the config with its filled-in app version and
     * the position passed to load, unchanged.
     */
    sealed class Result {
        data class Success(
            val content: VideoContent,
            val contentRating: ContentRating,
            val config: Config,
            val position: Long
        ) : Result()

        object IpRestricted : Result()
        object Unavailable : Result()
        data class Error(val ex: RtlPlayerError) : Result()
    }
}
