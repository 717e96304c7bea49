package events

/** The page element an interaction took place in: the teasers' own [mz.InteractionElement]. */
typealias InteractionElements = mz.InteractionElement
