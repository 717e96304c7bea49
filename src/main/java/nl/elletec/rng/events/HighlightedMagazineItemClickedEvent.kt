package nl.elletec.rng.events

import nl.elletec.rng.data.entity.BaseSectionItem

/** Posted when a page of the magazine highlights pager is tapped; carries that page's [item]. */
class HighlightedMagazineItemClickedEvent(val item: BaseSectionItem)
