/*
 * Holds OfflineContentCallbacks as marshalled Parcel bytes so they can be embedded in the JSON
 * surrogate.
 */
package com.bitmovin.player.offline3

import com.bitmovin.player.util.ParcelUtil

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.offline.persistence.ParceledOfflineContentCallbacks")
@JvmInline
internal value class ParceledOfflineContentCallbacks(val data: ByteArray) {
    /**
     * Marshals the callbacks at construction. ParcelUtil.unmarshall with the callbacks creator
     * reverses this.
     */
    constructor(
        offlineContentCallbacks: OfflineContentCallbacks,
    ) : this(ParcelUtil.marshall(offlineContentCallbacks))
}
