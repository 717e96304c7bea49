/*
 * Pairs a timestamp with the bitmap decoded for it, which may be null.
 */
package nl.elletec.videoplayer.ui.internal

import android.graphics.Bitmap

internal data class BifData(
    val timestampMs: Long,
    val bitmap: Bitmap?
)
