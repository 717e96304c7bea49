/*
 * Maps each player-level IMA UI element option to the matching UiElement constant of the IMA SDK.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.advertising.ima.ImaUiElement
import com.google.ads.interactivemedia.v3.api.UiElement

internal fun ImaUiElement.toUiElement(): UiElement = when (this) {
    ImaUiElement.AdAttribution -> UiElement.AD_ATTRIBUTION
    ImaUiElement.Countdown -> UiElement.COUNTDOWN
}
