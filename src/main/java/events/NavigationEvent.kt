package events

/** Asks the cover pages to go to the given page. */
class NavigationEvent(val page: Int)
