/*
 * Cast warning codes, numbered from 2000, apart from the 200-range error codes.
 */
package com.valraro.tfkplayer.cast

internal object TFKCastWarning {
    const val STATE = 2000
    const val SETTINGS_NULL = 2001
}
