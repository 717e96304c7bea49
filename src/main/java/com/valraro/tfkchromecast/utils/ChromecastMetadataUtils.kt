/*
 * Turns the library's config and metadata objects into Cast SDK objects (MediaMetadata, MediaInfo,
 * MediaLoadOptions, MediaQueueItem and custom JSON) and starts playback on a CastSession's remote
 * media client. createMediaMetaData and createCustomData feed createMediaInfo, and
 * createMediaQueueItem combines all three for queues. createCustomStringData builds the string
 * messages that startPlayer and startQueue send over the TripleMessageChannel before they call
 * load or queueLoad. Failures surface as TFKChromecastException with numeric codes, and the object
 * keeps no state apart from its log tag.
 */
package com.valraro.tfkchromecast.utils

import android.net.Uri
import android.util.Log

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.TextTrackStyle
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.images.WebImage
import com.google.gson.Gson
import com.valraro.tfkchromecast.components.TripleMessageChannel
import com.valraro.tfkchromecast.errors.TFKChromecastException
import com.valraro.tfkchromecast.pojos.CastCustomData
import com.valraro.tfkchromecast.pojos.ChromecastConfigData
import com.valraro.tfkchromecast.pojos.ChromecastMetaData

import java.util.Calendar

import org.json.JSONException
import org.json.JSONObject

internal object ChromecastMetadataUtils {

  /**
   * Used only for the warning logged when a custom metadata value has an unsupported type.
   */
  private var TAG = ChromecastMetadataUtils::class.java.simpleName

  /**
   * Every custom string is sent over the channel, in list order, before load is called. If there
   * is no remote media client, 1003 is thrown and nothing is sent. The seek value goes to
   * setPlayPosition, which the Cast SDK reads as milliseconds.
   */
  fun startPlayer(castSession: CastSession, mediaInfo: MediaInfo, customStringData: List<String>, tripleMessageChannel: TripleMessageChannel, seek: Long, autoPlay: Boolean) {
    if (castSession.remoteMediaClient == null) {
      throw TFKChromecastException(1003, "Could not start player, castSession.getRemoteMediaClient() == null")
    }
    for (string in customStringData) {
      tripleMessageChannel.sendMessage(castSession, string)
    }
    val options = MediaLoadOptions.Builder().setAutoplay(autoPlay).setPlayPosition(seek).build()
    // The getter is read again here, and the !! relies on the null check at the top of the method.
    castSession.remoteMediaClient!!.load(mediaInfo, options)
  }

  /**
   * Behaves like the overload above, but the caller passes ready-made load options, such as those
   * from createMediaLoadOptions.
   */
  fun startPlayer(castSession: CastSession, mediaInfo: MediaInfo, mediaLoadOptions: MediaLoadOptions, customStringData: List<String>, tripleMessageChannel: TripleMessageChannel) {
    if (castSession.remoteMediaClient == null) {
      throw TFKChromecastException(1003, "Could not start player, castSession.getRemoteMediaClient() == null")
    }
    for (string in customStringData) {
      tripleMessageChannel.sendMessage(castSession, string)
    }
    castSession.remoteMediaClient!!.load(mediaInfo, mediaLoadOptions)
  }

  /**
   * A null session and a session without a remote media client both give 1003. startIndex,
   * repeatMode and a possibly null customData go to queueLoad unchanged.
   */
  fun startQueue(castSession: CastSession?, items: Array<MediaQueueItem>, customStringData: List<String>, customData: JSONObject?, tripleMessageChannel: TripleMessageChannel, startIndex: Int, repeatMode: Int) {
    if (castSession == null || castSession.remoteMediaClient == null) {
      throw TFKChromecastException(1003, "Could not start player, castSession == null || castSession.getRemoteMediaClient() == null")
    }
    val size = customStringData.size
    for (i in 0 until size) {
      tripleMessageChannel.sendMessage(castSession, customStringData[i])
    }
    castSession.remoteMediaClient!!.queueLoad(items, startIndex, repeatMode, customData)
  }

  /**
   * The program and episode titles are stored twice: under the custom lowercase keys and under the
   * standard KEY_TITLE and KEY_SUBTITLE. Custom parameters are applied last, after every built-in
   * key.
   */
  fun createMediaMetaData(chromecastMetaData: ChromecastMetaData): MediaMetadata {
    val metaData = MediaMetadata()
    metaData.putString("programtitle", chromecastMetaData.programTitle)
    metaData.putString("episodetitle", chromecastMetaData.episodeTitle)
    metaData.putString("contentid", chromecastMetaData.contentId)
    // -1 means no broadcaster. For example, 5 is stored as the int 5, while -1 is stored as an
    // empty string, so the type of this key depends on the value.
    if (chromecastMetaData.broadcaster != -1) {
      metaData.putInt("broadcaster", chromecastMetaData.broadcaster)
    } else {
      metaData.putString("broadcaster", "")
    }
    metaData.putString("contentiddeelnemer", chromecastMetaData.contentIdDeelnemer)
    // An image is always added, built from the parsed imageUrl and the given width and height.
    metaData.addImage(
        WebImage(
            Uri.parse(chromecastMetaData.imageUrl),
            chromecastMetaData.imageWidth,
            chromecastMetaData.imageHeight
        )
    )

    metaData.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, chromecastMetaData.programTitle)
    metaData.putString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE, chromecastMetaData.episodeTitle)

    // add custom values
    addCustomValuesToMediaMetadata(metaData, chromecastMetaData)
    return metaData
  }

  /**
   * Each entry is dispatched on its runtime type. Other types are logged and skipped rather than
   * thrown, so a Long such as 5L or a Float is dropped because it is not an Int or a Double.
   */
  fun addCustomValuesToMediaMetadata(mediaMetadata: MediaMetadata, chromecastMetaData: ChromecastMetaData) {
    val customMetaData = chromecastMetaData.customParams
    for ((key, value) in customMetaData.entries) {
      when (value) {
        is String -> mediaMetadata.putString(key, value)
        is Int -> mediaMetadata.putInt(key, value)
        is Double -> mediaMetadata.putDouble(key, value)
        is Calendar -> mediaMetadata.putDate(key, value)
        else -> Log.w(TAG, "invalid value:$value for key: $key; String, Integer, Double and Calendar are supported")
      }
    }
  }

  /**
   * The two license fields are written first, then every customData entry is merged in. Because
   * JSONObject.put replaces existing keys, a customData key named "license" overrides the built-in
   * one. A JSONException, for example from a non-finite double, is rethrown as 1000.
   */
  fun createCustomData(chromecastConfigData: ChromecastConfigData): JSONObject {
    val customJsonData = JSONObject()
    try {
      customJsonData.put("licenseCustomData", chromecastConfigData.licenseCustomData)
      customJsonData.put("license", chromecastConfigData.license)

      // add custom values
      val customData = chromecastConfigData.customData
      for ((key, value) in customData.entries) {
        customJsonData.put(key, value)
      }
    } catch (e: JSONException) {
      throw TFKChromecastException(1000, "Could not create json", e)
    }

    return customJsonData
  }

  /**
   * The message order is: the updateContentItem JSON, then licenseCustomData, then license, then
   * extraMessages. startPlayer and startQueue send them in that order.
   */
  fun createCustomStringData(chromecastConfigData: ChromecastConfigData): List<String> {
    val gson = Gson()
    val customStringData: MutableList<String> = ArrayList()
    val licenseCustomJson = gson.toJson(CastCustomData("licenseCustomData", chromecastConfigData.licenseCustomData))
    val licenseJson = gson.toJson(CastCustomData("license", chromecastConfigData.license))
    if (chromecastConfigData.chromecastMetaData == null) {
      // Without single metadata, the first list entry is used. If the list is null, no update
      // message is added. An empty list makes it[0] throw IndexOutOfBoundsException.
      chromecastConfigData.chromecastMetaDataList?.let {
        customStringData.add(createUpdateContentItemJson(it[0]).toString())
      }
    } else {
      customStringData.add(createUpdateContentItemJson(chromecastConfigData.chromecastMetaData).toString())
    }
    customStringData.add(licenseCustomJson)
    customStringData.add(licenseJson)
    customStringData.addAll(chromecastConfigData.extraMessages)
    return customStringData
  }

  /**
   * Produces {"type":"updateContentItem","value":{...}} with the same empty-string rule for a
   * broadcaster of -1 as createMediaMetaData. Unlike that method, it carries imageurl but no image
   * size or custom parameters. A JSONException is rethrown as 1001.
   */
  fun createUpdateContentItemJson(metaData: ChromecastMetaData): JSONObject {
    try {
      val jsonObjectWrapper = JSONObject()
      val jsonObject = JSONObject()
      jsonObject.put("programtitle", metaData.programTitle)
      jsonObject.put("episodetitle", metaData.episodeTitle)
      jsonObject.put("contentid", metaData.contentId)
      jsonObject.put("broadcaster", if (metaData.broadcaster == -1) "" else metaData.broadcaster)
      jsonObject.put("contentiddeelnemer", metaData.contentIdDeelnemer)
      jsonObject.put("imageurl", metaData.imageUrl)
      jsonObjectWrapper.put("value", jsonObject).put("type", "updateContentItem")
      return jsonObjectWrapper
    } catch (e: JSONException) {
      throw TFKChromecastException(1001, "Error converting JSON UpdateContentItem", e)
    }
  }

  /**
   * Unlike the newer overload, this one also sets custom data, media tracks and the text track
   * style. Null tracks or a null style are simply not set. createMediaQueueItem still calls this
   * overload.
   */
  @Deprecated("Use the new createMediaInfo")
  fun createMediaInfo(url: String, mediaMetadata: MediaMetadata, customData: JSONObject, streamType: Int, contentType: String, mediaTracks: List<MediaTrack>?, mediaTrackStyle: TextTrackStyle?): MediaInfo {
    val mediaInfoBuilder = MediaInfo.Builder(url).setStreamType(streamType).setContentType(contentType)
    // Both helpers return the same builder, so run applies the track setters to it before build.
    addMediaMetadata(addCustomData(mediaInfoBuilder, customData), mediaMetadata).run {
      mediaTracks?.let { setMediaTracks(it) }
      mediaTrackStyle?.let { setTextTrackStyle(it) }
      return build()
    }
  }

  /**
   * No custom data is set here; it can be passed through MediaLoadOptions from
   * createMediaLoadOptions instead.
   */
  fun createMediaInfo(url: String, mediaMetadata: MediaMetadata, streamType: Int, contentType: String): MediaInfo {
    val mediaInfoBuilder = MediaInfo.Builder(url).setStreamType(streamType).setContentType(contentType)
    return addMediaMetadata(mediaInfoBuilder, mediaMetadata).build()
  }

  /**
   * A null customData leaves the builder unchanged. The same builder is returned so calls can be
   * chained.
   */
  private fun addCustomData(mediaInfoBuilder: MediaInfo.Builder, customData: JSONObject?): MediaInfo.Builder {
    customData?.let {
      mediaInfoBuilder.setCustomData(it)
    }
    return mediaInfoBuilder
  }

  /**
   * Both callers pass a non-null type, but a null value would throw 1002.
   */
  private fun addMediaMetadata(mediaInfoBuilder: MediaInfo.Builder, mediaMetadata: MediaMetadata?): MediaInfo.Builder {
    if (mediaMetadata == null) {
      throw TFKChromecastException(1002, "The metadata must be set")
    }
    mediaInfoBuilder.setMetadata(mediaMetadata)
    return mediaInfoBuilder
  }

  /**
   * Position, autoplay and playback rate always come from the config. Custom data and active track
   * ids are set only when they are non-null.
   */
  fun createMediaLoadOptions(customJsonData: JSONObject?, chromecastConfigData: ChromecastConfigData): MediaLoadOptions {
    val builder = MediaLoadOptions.Builder().setPlayPosition(chromecastConfigData.position)
      .setAutoplay(chromecastConfigData.autoPlay)
      .setPlaybackRate(chromecastConfigData.playbackRate)

    customJsonData?.also {
      builder.setCustomData(it)
    }

    chromecastConfigData.activeTrackIds?.also {
      builder.setActiveTrackIds(it)
    }
    return builder.build()
  }

  /**
   * Creates one queue item per metadata entry, in list order. An empty list yields an empty array,
   * while a null list throws 1007.
   */
  fun createMediaQueueItems(chromecastConfigData: ChromecastConfigData): Array<MediaQueueItem> {
    return chromecastConfigData.chromecastMetaDataList?.let { list ->
      list.map { createMediaQueueItem(chromecastConfigData, it) }.toTypedArray()
    } ?: throw TFKChromecastException(1007, "Exception while starting the player, chromecastMetaDataList == null")
  }

  /**
   * The config supplies the custom data, stream type, content type, tracks and style shared by
   * every item. Only the video URL, metadata, autoplay and preload time vary per entry. The custom
   * JSON is rebuilt for every item.
   */
  fun createMediaQueueItem(chromecastConfigData: ChromecastConfigData, chromecastMetaData: ChromecastMetaData): MediaQueueItem {
    val mediaMetadata: MediaMetadata = createMediaMetaData(chromecastMetaData)
    val customData: JSONObject = createCustomData(chromecastConfigData)
    val mediaInfo: MediaInfo = createMediaInfo(
      url = chromecastMetaData.videoUrl,
      mediaMetadata = mediaMetadata,
      customData = customData,
      streamType = chromecastConfigData.streamType,
      contentType = chromecastConfigData.contentType,
      mediaTracks = chromecastConfigData.extraMediaTracks,
      mediaTrackStyle = chromecastConfigData.extraMediaTrackStyle
    )

    return MediaQueueItem
      .Builder(mediaInfo)
      .setAutoplay(chromecastMetaData.autoPlay)
      .setPreloadTime(chromecastMetaData.preloadTime)
      .build()
  }
}
