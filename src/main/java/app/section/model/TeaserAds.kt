/*
 * ContentItem grouping teaser items with two optional AdData slots.
 */
package app.section.model

import nl.elletec.rng.data.entity.AdData
import nl.elletec.rng.data.entity.BaseSectionItem

class TeaserAds(
    val teasers: List<BaseSectionItem>,
    val firstAd: AdData?,
    val secondAd: AdData?,
) : ContentItem
