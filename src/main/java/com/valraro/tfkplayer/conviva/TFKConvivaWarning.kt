/*
 * Integer warning codes, numbered upward from 4000.
 */
package com.valraro.tfkplayer.conviva

internal object TFKConvivaWarning {
    const val SEND = 4000
    const val SESSION = 4001
    const val AD = 4002
}
