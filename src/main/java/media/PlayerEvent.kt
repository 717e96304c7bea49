package media

/** Something a player reports to its screen outside the normal states, such as the age-rating prompt. */
interface PlayerEvent
