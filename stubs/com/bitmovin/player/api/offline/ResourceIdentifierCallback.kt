// Stand-in for the player SDK's public API (not served): maps a downloaded resource's identifier to the key it is stored under.
package com.bitmovin.player.api.offline

import android.os.Parcelable

interface ResourceIdentifierCallback : Parcelable {
    fun resolveIdentifier(identifier: String): String
}
