/*
 * Callback contract for receiving cast media metadata, active track ID lists and stop notices.
 */
package com.valraro.tfkplayer.cast

import com.google.android.gms.cast.MediaInfo

interface TFKCastDataListener {

    fun onMetaDataUpdated(mediaInfo: MediaInfo)

    fun onTrackIdUpdated(trackIdList: LongArray)

    fun onCastStopped()
}
