package events

/** Posted by ConsentService when the stored ad or analytics consent changes. */
class ConsentChangedEvent
