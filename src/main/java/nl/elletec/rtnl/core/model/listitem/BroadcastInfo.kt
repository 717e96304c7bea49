/*
 * Holds an optional broadcast title, time and channel icon drawable resource.
 */
package nl.elletec.rtnl.core.model.listitem

import androidx.annotation.DrawableRes

data class BroadcastInfo(
    val title: String?,
    val broadcastTime: String?,
    @DrawableRes val channelIconRes: Int?,
)
