package tracking

/** The page element an interaction took place in: the teasers' own [mz.InteractionElement]. */
typealias ContentBlockType = mz.InteractionElement
