/*
 * Declares the serialized shape of an advertising config: a schedule encoded by
 * AdvertisingScheduleSerializer, plus a nullable list of IMA UI elements.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.advertising.ima.ImaUiElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.AdvertisingConfigSurrogate")
internal data class AdvertisingConfigSurrogate(
    @Serializable(with = AdvertisingScheduleSerializer::class)
    private val schedule: AdvertisingSchedule,
    private val imaUiElements: List<ImaUiElement>?
)
