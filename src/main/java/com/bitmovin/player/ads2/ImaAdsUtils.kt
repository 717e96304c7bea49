/*
 * Helpers shared by the IMA ad controller: a logger, the AdManifestLoad notification, the setup of
 * rendering settings and the creation of companion slots. Each helper only writes into the objects
 * it is given.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.advertising.CompanionAdContainer
import com.bitmovin.player.api.advertising.ima.ImaUiElement
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.util.ManifestMimeType
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import org.slf4j.LoggerFactory

internal val adLogger by lazy { LoggerFactory.getLogger(ImaAdsController::class.java) }

internal fun notifyAdManifestLoad(scheduledAdItem: AdBreakController, eventEmitter: PlayerEventListener) {
    // Replaces the item's break with a config that has no tag type yet. The event carries the
    // item's adConfig and no load time.
    scheduledAdItem.adBreak = AdBreakConfigBase(scheduledAdItem, null)
    eventEmitter.emit(PlayerEvent.AdManifestLoad(scheduledAdItem.adConfig, null))
}

internal fun applyRenderingSettings(
    settings: AdsRenderingSettings,
    imaUiElement: List<ImaUiElement>?,
) {
    // This fixed list always replaces any MIME types already on the settings.
    settings.mimeTypes = listOf(
        ManifestMimeType.Dash.mimeType,
        ManifestMimeType.Hls.mimeType,
        ManifestMimeType.VideoMimeType.Mp4.mimeType,
        ManifestMimeType.VideoMimeType.WebM.mimeType,
        ManifestMimeType.VideoMimeType.H263.mimeType,
        ManifestMimeType.AudioMimeType.Mp4.mimeType,
        ManifestMimeType.AudioMimeType.Mpeg.mimeType,
    )
    // A null list keeps the SDK's UI elements, while an empty list sets an empty set. Duplicates
    // collapse in the set.
    imaUiElement?.let {
        settings.uiElements = it.map { element -> element.toUiElement() }.toSet()
    }
}

internal fun createCompanionSlots(companionAdContainers: List<CompanionAdContainer>): List<CompanionAdSlot> {
    // One slot per container, kept in input order. A null slot from the factory is skipped, so the
    // result can be shorter than the input.
    return mutableListOf<CompanionAdSlot>().apply {
        companionAdContainers.forEach { container ->
            val slot = ImaSdkFactory.getInstance().createCompanionAdSlot()?.apply {
                this.container = container.container
                setSize(container.width, container.height)
            }
            slot?.let(::add)
        }
    }
}
