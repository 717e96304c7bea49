/*
 * Integer warning codes, numbered consecutively from 10000.
 */
package com.valraro.tfkplayer.bitmovin

object TFKBitWarning {
    const val INTERNAL = 10000
    const val STATE = 10001
    const val SETTINGS_NULL = 10002
    const val SUBTITLE_URL = 10003
    const val IMA_FAIL = 10004
}
