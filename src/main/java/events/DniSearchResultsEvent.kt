package events

import nl.elletec.rng.data.entity.dni.NodeEntry

/** The data-lookup search bar found these places for the typed query. */
class DniSearchResultsEvent(val results: List<NodeEntry>, val query: String?)
