/*
 * Rebuilds an OfflineContent from a parcel. It first tries the source options layout without a
 * resource identifier callback. If that throws any exception, it rewinds to the saved position and
 * retries with the other layout.
 */
package com.bitmovin.player.download2

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.offline.OfflineContent

object OfflineContentCreator : Parcelable.Creator<OfflineContent> {
    override fun createFromParcel(parcel: Parcel): OfflineContent {
        // Saved so that a failed first attempt can restart the second read at the same offset.
        val startPosition = parcel.dataPosition()
        return try {
            OfflineContentParcelReader.readContent(parcel, hasResourceIdentifierCallback = false)
        } catch (ex: Exception) {
            // Rewinds and reads the parcel again with the alternative source options layout
            parcel.setDataPosition(startPosition)
            OfflineContentParcelReader.readContent(parcel, hasResourceIdentifierCallback = true)
        }
    }

    override fun newArray(size: Int) = arrayOfNulls<OfflineContent>(size)
}
