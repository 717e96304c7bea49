package events

/** The share button of the toolbar was tapped: the visible page shares its url. */
class ShareEvent
