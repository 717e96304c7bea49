/*
 * Models a main-menu entry that can nest child entries and flattens the whole tree into a Parcel
 * depth-first: each item writes its fields, then its child count, then each child in turn, and
 * createFromParcel reads back in that same order.
 */
package nl.elletec.rtnl.core.model.listitem

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents one item in the RTL main menu.
 *
 * These items can have a submenu.
 */
data class RtlMenuItem(
    val title: String,
    val endpointUrl: String?,
    val iconUrl: String?,
    var navigationId: Int,
    var submenuItems: List<RtlMenuItem>
) : Parcelable {
    /**
     * Computed once at construction; a null endpointUrl makes both flags false.
     */
    val isNewsItem = endpointUrl?.contains("/nieuws") == true
    val isBoulevardItem = endpointUrl?.contains("/boulevard") == true

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(endpointUrl)
        out.writeString(iconUrl)
        out.writeInt(navigationId)
        // The count goes before the children so that the reader knows how many nested items
        // follow.
        out.writeInt(submenuItems.size)
        for (item in submenuItems) {
            item.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RtlMenuItem> {
        override fun createFromParcel(parcel: Parcel): RtlMenuItem {
            // Reads must match writeToParcel field for field; title is a non-null String, so a
            // null read fails at the !! assertion.
            return RtlMenuItem(
                title = parcel.readString()!!,
                endpointUrl = parcel.readString(),
                iconUrl = parcel.readString(),
                navigationId = parcel.readInt(),
                submenuItems = mutableListOf<RtlMenuItem>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) add(createFromParcel(parcel))
                }
            )
        }

        override fun newArray(size: Int): Array<RtlMenuItem?> {
            return arrayOfNulls(size)
        }
    }
}
