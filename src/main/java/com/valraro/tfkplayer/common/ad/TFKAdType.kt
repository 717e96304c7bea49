package com.valraro.tfkplayer.common.ad

/** Position of an ad break in the content (older player generation). */
enum class TFKAdType { PRE_ROLL, MID_ROLL, POST_ROLL }
