package media

/** What a player reports to its screen outside the normal states: the age rating to show (rating prompt). */
typealias PlayerEvent = rating.Rating
