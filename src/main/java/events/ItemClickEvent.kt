package events

import nl.elletec.rng.data.entity.BaseSectionItem

/** A tap on one of a magazine's highlighted items. */
class ItemClickEvent(val item: BaseSectionItem?)
