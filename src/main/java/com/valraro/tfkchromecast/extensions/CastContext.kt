package com.valraro.tfkchromecast.extensions

import android.net.Uri
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.RemoteMediaClient.MediaChannelResult
import com.google.android.gms.common.api.PendingResult
import com.valraro.tfkchromecast.components.TripleMessageChannel
import com.valraro.tfkchromecast.errors.TFKChromecastException
import com.valraro.tfkchromecast.pojos.ChromecastConfigData
import com.valraro.tfkchromecast.utils.ChromecastMetadataUtils
import com.valraro.tfkchromecast.views.ChromecastOverlay
import org.json.JSONObject

/**
 * get current cast session
 */
fun CastContext.getCurrentCastSession(): CastSession? {
    return sessionManager?.currentCastSession
}

/**
 * end current cast session
 */
fun CastContext?.endCurrentSession(): Boolean {
    // The receiver may be null; this returns false only when there is no context or no session
    // manager.
    val sessionManager = this?.sessionManager ?: return false
    // Passing false asks the framework to end the session without stopping casting on the
    // receiver.
    sessionManager.endCurrentSession(false)
    // True means the end request was issued, not that a session existed.
    return true
}


/**
 * get remote media client
 */
fun CastContext.getRemoteMediaClient(): RemoteMediaClient? {
    return sessionManager?.currentCastSession?.remoteMediaClient
}

/**
 * is remote media player available
 */
fun CastContext?.isRemoteMediaPlayerAvailable(): Boolean {
    // The receiver may be null, so this can be called before the cast context exists.
    return this?.sessionManager?.currentCastSession?.remoteMediaClient != null
}

/**
 * get media status
 */
fun CastContext.getMediaStatus():MediaStatus? {
    return sessionManager?.currentCastSession?.remoteMediaClient?.mediaStatus
}

/**
 * get media info
 */
fun CastContext.getMediaInfo():MediaInfo? {
    return sessionManager?.currentCastSession?.remoteMediaClient?.mediaInfo
}

/**
 * get media meta data
 */
fun CastContext.getMetadata():MediaMetadata? {
    return sessionManager?.currentCastSession?.remoteMediaClient?.mediaInfo?.metadata
}

/**
 * get media meta data string
 *
 * @param key the meta data key
 * @return value for given key
 */
fun CastContext.getMetadataString(key: String):String? {
    return sessionManager?.currentCastSession?.remoteMediaClient?.mediaInfo?.metadata?.getString(key)
}

/**
 * return if remote media player is playing
 */
fun CastContext?.isRemotePlaying():Boolean {
    // Returns false when there is no context, session or client, so that case reads the same as
    // "not playing".
    return this?.sessionManager?.currentCastSession?.remoteMediaClient?.isPlaying ?: false
}

/**
 * return if remote media player is playing an Add
 */
fun CastContext?.isRemotePlayingAd():Boolean {
    return this?.sessionManager?.currentCastSession?.remoteMediaClient?.isPlayingAd ?: false
}

/**
 * return if remote media player is paused
 */
fun CastContext?.isRemotePaused():Boolean {
    return this?.sessionManager?.currentCastSession?.remoteMediaClient?.isPaused ?: false
}

/**
 * return if remote media player is buffering
 */
fun CastContext?.isRemoteBuffering():Boolean {
    return this?.sessionManager?.currentCastSession?.remoteMediaClient?.isBuffering ?: false
}


/**
 * get approximate stream position
 */
fun CastContext.getApproximateStreamPosition(): Long {
    // Returns 0 when there is no session or remote client.
    return sessionManager?.currentCastSession?.remoteMediaClient?.approximateStreamPosition ?: 0
}

/**
 * get stream duration
 */
fun CastContext.getStreamDuration(): Long {
    // Falls back to 1 rather than 0 so that a position-to-duration ratio stays finite when nothing
    // is loaded, e.g. 0 / 1 gives 0 progress.
    return sessionManager?.currentCastSession?.remoteMediaClient?.streamDuration ?: 1
}

/**
 * return the current player state
 * must be one of:
 * * MediaStatus.PLAYER_STATE_UNKNOWN
 * * MediaStatus.PLAYER_STATE_IDLE
 * * MediaStatus.PLAYER_STATE_PLAYING
 * * MediaStatus.PLAYER_STATE_BUFFERING
 * * MediaStatus.PLAYER_STATE_PAUSED
 */
fun CastContext.getPlayerState(): Int{
    // Returns 0 when there is no session, client or media status, so callers can't tell that case
    // apart from a reported state of 0.
    return sessionManager?.currentCastSession?.remoteMediaClient?.mediaStatus?.playerState ?: 0
}

/**
 * return the current idle reason
 */
fun CastContext.getIdleReason(): Int {
    // Returns 0 when no media status exists, the same as a reported reason of 0.
    return sessionManager?.currentCastSession?.remoteMediaClient?.mediaStatus?.idleReason ?: 0
}

/**
 * return the current media id
 */
fun CastContext.getCurrentMediaId(): String? {
    // Reads the same "contentid" metadata key that checkCurrentMedia compares against.
    return sessionManager?.currentCastSession?.remoteMediaClient?.mediaInfo?.metadata?.getString("contentid")
}

/**
 * check current casted media to see if the casted media is the same
 * as this new media to be casted
 * @param newContentId the id of the new media to be casted
 * @return int can be 0 if no media is being casted, 2 if same media is being casted and 3 if different media is being casted
 */
fun CastContext.checkCurrentMedia(newContentId: Int, chromecastOverlay: ChromecastOverlay): Int {
    // The number is compared as its decimal string, so 42 matches "42" but not "042".
    return checkCurrentMedia(newContentId.toString(), chromecastOverlay)
}

/**
 * check current casted media to see if the casted media is the same
 * as this new media to be casted
 * @param newContentId the id of the new media to be casted
 * @param chromecastOverlay the ChromecastOverlay object being used
 * @return int can be 0 if no media is being casted, 2 if same media is being casted and 3 if different media is being casted
 */
fun CastContext.checkCurrentMedia(newContentId: String, chromecastOverlay: ChromecastOverlay): Int {
    var oldContentID : String? = null
    // The let block returns Unit, which is never null, so the elvis returns 0 only when some link
    // of the chain, including the "contentid" value itself, is null.
    sessionManager?.currentCastSession?.remoteMediaClient?.mediaInfo?.metadata?.getString("contentid")?.let { metaDataContentId ->
        oldContentID = metaDataContentId
    } ?: return 0
    // Only a match has a side effect: the overlay is switched to its casting state before 2 is
    // returned. A different id returns 3 and leaves the overlay untouched.
    return if (oldContentID == newContentId){
        chromecastOverlay.setCasting()
        2
    } else{
        3
    }
}

/**
 * return the video stream type
 * value one of:
 * * MediaInfo.STREAM_TYPE_BUFFERED
 * * MediaInfo.STREAM_TYPE_LIVE
 * * MediaInfo.STREAM_TYPE_NONE
 */
fun CastContext.getStreamType(): Int {
    // Returns 0 when no media info is loaded.
    return sessionManager?.currentCastSession?.remoteMediaClient?.mediaInfo?.streamType ?: 0
}

/**
 * return the image uri
 * if there is no image null is returned, this could be that just no image
 * was set for this media or no media is loaded
 *
 * @return image uri
 */
fun CastContext.getImage(): Uri? {
    return sessionManager?.currentCastSession?.remoteMediaClient?.mediaInfo?.metadata?.let { mediaMetadata ->
        if (mediaMetadata.hasImages()){
            // Only the first image is used. hasImages guards the index, so the list is never empty
            // here.
            mediaMetadata.images[0].url
        } else{
            null
        }
    }
}

/**
 * get cast device
 */
fun CastContext.geCastDevice(): CastDevice? {
    return sessionManager?.currentCastSession?.castDevice
}

/**
 * is remote connected
 */
fun CastContext?.isRemoteConnected():Boolean {
    // Connected means only that the current session has a cast device; the media client isn't
    // checked.
    return this?.sessionManager?.currentCastSession?.castDevice != null
}

/**
 * get the device name
 */
fun CastContext.getDeviceName(): String? {
    return sessionManager?.currentCastSession?.castDevice?.friendlyName
}


/**
 * Start a Chromecast session with the respected video information
 *
 * @param chromecastConfigData the chromecast data
 * @param tripleMessageChannel the custom TripleMessageChannel for handling messages between Chromecast and Triple framework
 * @param position the position to start in the video
 * @param autoPlay autoplay when the video is loaded onto chromecast
 */
@Deprecated(message = "Use the new startChromecastPlayer")
@Throws(TFKChromecastException::class)
@Suppress("unused")
fun CastContext.startChromecastPlayer(chromecastConfigData: ChromecastConfigData,
                                      tripleMessageChannel: TripleMessageChannel? = null,
                                      position: Long = 1, autoPlay: Boolean = false) {
    // Checked first so that nothing is built for incomplete config and the metadata can be used as
    // non-null below.
    if (chromecastConfigData.chromecastMetaData == null) throw TFKChromecastException(1006)
    // When no channel is passed, the shared instance is used and initialised with this context on
    // every call.
    val messageChannel = tripleMessageChannel ?: (TripleMessageChannel.getInstance() as TripleMessageChannel).also { it.init(this) }
    val mediaMetaData = ChromecastMetadataUtils.createMediaMetaData(chromecastConfigData.chromecastMetaData)
    val customData = ChromecastMetadataUtils.createCustomData(chromecastConfigData)
    val customStrings = ChromecastMetadataUtils.createCustomStringData(chromecastConfigData)
    val mediaInfo = ChromecastMetadataUtils.createMediaInfo(chromecastConfigData.chromecastMetaData.videoUrl,
            mediaMetaData, customData, chromecastConfigData.streamType, chromecastConfigData.contentType,
            chromecastConfigData.extraMediaTracks, chromecastConfigData.extraMediaTrackStyle)
    // The session is looked up only after the media info is built, so a missing session throws
    // 1003 and the player is never started.
    val castSession = getCurrentCastSession() ?: throw TFKChromecastException(1003,
            "Could not start player, castSession == null")
    // Position and autoPlay are passed straight through; position defaults to 1, not 0.
    ChromecastMetadataUtils.startPlayer(castSession, mediaInfo, customStrings, messageChannel, position, autoPlay)
}


/**
 * Start a Chromecast session with the respected video information
 *
 * @param chromecastConfigData the chromecast data
 * @param tripleMessageChannel the custom TripleMessageChannel for handling messages between Chromecast and Triple framework
 */
@Throws(TFKChromecastException::class)
fun CastContext.startChromecastPlayer(chromecastConfigData: ChromecastConfigData,
                                      tripleMessageChannel: TripleMessageChannel? = null) {
    // Checked first so that nothing is built for incomplete config and the metadata can be used as
    // non-null below.
    if (chromecastConfigData.chromecastMetaData == null) throw TFKChromecastException(1006)
    // When no channel is passed, the shared instance is used and initialised with this context on
    // every call.
    val messageChannel = tripleMessageChannel ?: (TripleMessageChannel.getInstance() as TripleMessageChannel).also { it.init(this) }
    val mediaMetaData = ChromecastMetadataUtils.createMediaMetaData(chromecastConfigData.chromecastMetaData)
    val customData = ChromecastMetadataUtils.createCustomData(chromecastConfigData)
    val customStrings = ChromecastMetadataUtils.createCustomStringData(chromecastConfigData)
    val mediaInfo = ChromecastMetadataUtils.createMediaInfo(chromecastConfigData.chromecastMetaData.videoUrl,
            mediaMetaData, customData, chromecastConfigData.streamType, chromecastConfigData.contentType,
            chromecastConfigData.extraMediaTracks, chromecastConfigData.extraMediaTrackStyle)
    // Start position and autoplay come from the load options built from the config, not from
    // parameters.
    val mediaLoadOptions = ChromecastMetadataUtils.createMediaLoadOptions(customData, chromecastConfigData)
    // A missing session throws 1003 after the media has been built, and the player is not started.
    val castSession = getCurrentCastSession() ?: throw TFKChromecastException(1003,
            "Could not start player, castSession == null")
    ChromecastMetadataUtils.startPlayer(castSession, mediaInfo, mediaLoadOptions, customStrings, messageChannel)
}


/**
 * Start a Chromecast session with the respected queue information
 *
 * @param startIndex the index to start on
 * @param repeatMode the repeat mode of the queue
 */
@Suppress("unused")
fun CastContext.startChromecastQueue(chromecastConfigData: ChromecastConfigData,
                                     customData: JSONObject?, startIndex: Int,
                                     repeatMode: Int, tripleMessageChannel: TripleMessageChannel) {
    val customStrings = ChromecastMetadataUtils.createCustomStringData(chromecastConfigData)
    val mediaQueueItems = ChromecastMetadataUtils.createMediaQueueItems(chromecastConfigData)
    // The current session is passed as is, even when null; unlike startChromecastPlayer, no
    // exception is raised here.
    ChromecastMetadataUtils.startQueue(getCurrentCastSession(), mediaQueueItems, customStrings, customData, tripleMessageChannel, startIndex, repeatMode)
}


/**
 * Start playback
 * @return PendingResult, or null if no media is loaded
 */
@Suppress("unused")
fun CastContext.play(): PendingResult<MediaChannelResult>? {
    // Null when there is no session or remote client. Whether media is loaded is not checked here.
    return getRemoteMediaClient()?.play()
}


/**
 * Start playback
 * @param jsonObject JSONObject custom data set by developer/client
 * @return PendingResult, or null if no media is loaded
 */
@Suppress("unused")
fun CastContext.play(jsonObject: JSONObject): PendingResult<MediaChannelResult>? {
    return getRemoteMediaClient()?.play(jsonObject)
}

/**
 * Pause playback
 * @return PendingResult, or null if no media is loaded
 */
@Suppress("unused")
fun CastContext.pause(): PendingResult<MediaChannelResult>? {
    return getRemoteMediaClient()?.pause()
}

/**
 * Pause playback
 * @param jsonObject JSONObject custom data set by developer/client
 * @return PendingResult, or null if no media is loaded
 */
@Suppress("unused")
fun CastContext.pause(jsonObject: JSONObject): PendingResult<MediaChannelResult>? {
    return getRemoteMediaClient()?.pause(jsonObject)
}

/**
 * Seek to new playback position
 * @param position the new play position
 * @return PendingResult, or null if no media is loaded
 */
@Suppress("unused")
fun CastContext.seek(position: Long): PendingResult<MediaChannelResult>? {
    // The options are built even when there is no client, in which case the result is null and no
    // seek is sent.
    val mediaSeekOptions = MediaSeekOptions.Builder().setPosition(position).build()
    return getRemoteMediaClient()?.seek(mediaSeekOptions)
}

/**
 * Seek to new playback position
 * @param position the new play position
 * @param resumeState RESUME_STATE_PLAY and RESUME_STATE_PAUSE
 * @return PendingResult, or null if no media is loaded
 */
@Suppress("unused")
fun CastContext.seek(position: Long, resumeState: Int): PendingResult<MediaChannelResult>? {
    // resumeState is passed to the builder unchecked.
    val mediaSeekOptions = MediaSeekOptions.Builder().setPosition(position).setResumeState(resumeState).build()
    return getRemoteMediaClient()?.seek(mediaSeekOptions)
}

/**
 * Seek to new playback position
 * @param position the new play position
 * @param resumeState RESUME_STATE_PLAY and RESUME_STATE_PAUSE
 * @param jsonObject JSONObject custom data set by developer/client
 * @return PendingResult, or null if no media is loaded
 */
@Suppress("unused")
fun CastContext.seek(position: Long, resumeState: Int, jsonObject: JSONObject): PendingResult<MediaChannelResult>? {
    val mediaSeekOptions = MediaSeekOptions.Builder().setPosition(position).setResumeState(resumeState).setCustomData(jsonObject).build()
    return getRemoteMediaClient()?.seek(mediaSeekOptions)
}

/**
 * Stop playback
 * @return PendingResult, or null if no media is loaded
 */
@Suppress("unused")
fun CastContext.stop(): PendingResult<MediaChannelResult>? {
    return getRemoteMediaClient()?.stop()
}

/**
 * Stop playback
 * @param jsonObject JSONObject custom data set by developer/client
 * @return PendingResult, or null if no media is loaded
 */
@Suppress("unused")
fun CastContext.stop(jsonObject: JSONObject): PendingResult<MediaChannelResult>? {
    return getRemoteMediaClient()?.stop(jsonObject)
}

@get:JvmName("remoteMediaClientOf")
val CastContext.remoteMediaClient: RemoteMediaClient?
    get() = getRemoteMediaClient()

@get:JvmName("playerStateOf")
val CastContext.playerState: Int
    get() = getPlayerState()

@get:JvmName("idleReasonOf")
val CastContext.idleReason: Int
    get() = getIdleReason()

@get:JvmName("imageOf")
val CastContext.image: Uri?
    get() = getImage()

@get:JvmName("deviceNameOf")
val CastContext.deviceName: String?
    get() = getDeviceName()
