/*
 * Bundles one loaded node with the rows to show and its analytics.
 */
package nl.elletec.rng.nodes

import nl.elletec.rng.data.entity.Analytics
import nl.elletec.rng.data.entity.Node

data class NodeDataModel(
    val node: Node?,
    val contentList: List<Content>,
    val analyticsData: Analytics?
)
