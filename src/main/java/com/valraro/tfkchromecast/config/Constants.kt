package com.valraro.tfkchromecast.config

/**
 * Definition of all the constants which can be used along multiple files
 */
object Constants {

    //Namespace definition for all the cast messages
    const val TRIPLE_MESSAGE_CHANNEL_NAMESPACE = "urn:x-cast:nl.triple.chromecast.custom"

    //Definition of all the keys used in the json messages
    const val KEY_JSON_VALUE = "value"
    /**
     * Every custom message carries a type and a value, matching the fields of CastCustomData.
     */
    const val KEY_JSON_TYPE = "type"
    /**
     * JSON keys are case-sensitive, and the casing is mixed (highlightitem, updateContentItem).
     * Each key must match the other side exactly.
     */
    const val KEY_JSON_TYPE_HIGHLIGHT_ITEM = "highlightitem"
    const val KEY_JSON_TYPE_UPDATE_CONTENT_ITEM = "updateContentItem"
    const val KEY_JSON_TYPE_LICENSE = "license"
    const val KEY_JSON_TYPE_WEBVTT = "webvtt"
    const val KEY_JSON_CONTENT_ID = "contentid"
    const val KEY_JSON_CONTENT_ID_DEELNEMER = "contentiddeelnemer"
    const val KEY_JSON_CAPTIONS_ENABLED = "captionsAreEnabled"
    const val KEY_JSON_MEDIA_ELEMENT_BUFFERING = "mediaElementBuffering"
    const val KEY_JSON_TYPE_CAPTIONS = "captions"
    const val KEY_JSON_TYPE_LICENSE_CUSTOM_DATA = "licenseCustomData"
    const val KEY_JSON_PROGRAM_TITLE = "programtitle"
    const val KEY_JSON_EPISODE_TITLE = "episodetitle"
    const val KEY_JSON_BROADCASTER = "broadcaster"
    const val KEY_JSON_IMAGE = "image"
    const val KEY_JSON_IMAGE_URL = "imageurl"
    const val VALUE_LICENSE_NONE = "none"

    //Definition of all the possible integer codes describing the state of the current media
    const val CURRENT_MEDIA_NONE = 0
    /**
     * Media state codes run from 0 to 3 and must stay distinct, since callers compare on the
     * number.
     */
    const val CURRENT_MEDIA_ERROR = 1
    const val CURRENT_MEDIA_SAME = 2
    const val CURRENT_MEDIA_OTHER = 3

    //Play Store page of Google Play Services
    const val PLAY_SERVICES_PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.google.android.gms"

    //Definition of all the usual content type
    const val CONTENT_TYPE_MP4 = "video/mp4"
    const val CONTENT_TYPE_XML = "text/xml"

}
