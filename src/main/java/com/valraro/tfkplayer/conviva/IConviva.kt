/*
 * Declares the calls that report seek button, seek, error, player-state and ad-state events and
 * stop a session, alongside a settings property that can be replaced or null.
 */
package com.valraro.tfkplayer.conviva

import com.valraro.tfkplayer.common.TFKError
import com.valraro.tfkplayer.common.TFKState
import com.valraro.tfkplayer.common.ad.TFKAdInfo

interface IConviva {
    var settings: TFKConvivaSettings?
    fun sendSeekButtonDown()
    fun sendSeekButtonUp()
    fun sendSeekStart(position: Long)
    fun sendSeekEnd()
    fun stopSession()
    fun onError(playerError: TFKError)
    fun onStateChanged(state: TFKState)
    fun onAdStateChanged(state: TFKState, adInfo: TFKAdInfo)
}
