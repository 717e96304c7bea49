package events

import nl.elletec.rng.data.entity.dni.NodeEntry

/** The data-lookup search bar of one campaign topic found these places. */
class DniResultsFetchedEvent(val results: List<NodeEntry>?, val campaignTopic: String?)
