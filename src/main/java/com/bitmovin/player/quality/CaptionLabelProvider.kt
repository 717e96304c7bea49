/*
 * Caches one label per format ID, either its language or else the next numbered captions label, so
 * repeated calls return the same label.
 */
package com.bitmovin.player.quality

import com.google.android.exoplayer2.Format

internal class CaptionLabelProvider : LabelResolver {
    private val labelsByLanguage = mutableMapOf<String, String>()
    private var ccCounter = 1
    override fun getLabel(format: Format): String {
        val id = format.id ?: ""
        return labelsByLanguage.getOrPut(id) { format.language ?: createCcLabel() }
    }

    private fun createCcLabel() = "Captions (CC%d)".format(ccCounter++)
}
