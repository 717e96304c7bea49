package com.valraro.tfkplayer.common

/** Where a [BasePlayer] plays: on this device or on a cast receiver. */
enum class PlayerType { LOCAL, REMOTE }
