/*
 * Turns an ExoPlayer track group into a list of its formats, kept in track order.
 */
@file:JvmName("TrackFormatsKt")

package com.bitmovin.player.source

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup

/**
 * Builds a new list of length entries, where entry i is getFormat(i); an empty group gives an
 * empty list.
 */
fun TrackGroup.toFormatList(): List<Format> =
    MutableList(length) { getFormat(it) }
