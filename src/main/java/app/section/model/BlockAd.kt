/*
 * Pairs a Block with an optional AdData as one ContentItem entry.
 */
package app.section.model

import nl.elletec.rng.data.entity.AdData
import nl.elletec.rng.data.entity.Block

class BlockAd(
    val block: Block,
    val ad: AdData?
) : ContentItem
