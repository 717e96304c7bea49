/*
 * Tells whether a player is local or remote, reported through TFKPlayer.type.
 */
package com.valraro.tfkplayer.common

enum class TFKType {
    LOCAL,
    REMOTE
}
