/*
 * Pairs a timestamp in milliseconds with its bitmap, which may be null.
 */
package app.bif

import android.graphics.Bitmap

data class BifData(
    val timestampMs: Long,
    val bitmap: Bitmap?
)
