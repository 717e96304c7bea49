/*
 * Plugin-generated kotlinx serializer for the CastPlaybackFinished player event, which is declared
 * outside this file.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.Serializer

@Serializer(forClass = PlayerEvent.CastPlaybackFinished::class)
internal object CastPlaybackFinishedSerializer
