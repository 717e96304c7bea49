package nl.elletec.rng.data.entity.dni

import hm.c_2
import nl.elletec.rng.data.entity.Date
import nl.elletec.rng.data.entity.Image
import nl.elletec.rng.data.entity.Node

/**
 * Every property defaults to null, so any absent field stays null.
 */
data class Content(

    @field:c_2("id")
    val id: String? = null,

    @field:c_2("lead")
    val lead: String? = null,

    @field:c_2("chapeau")
    val chapeau: String? = null,

    @field:c_2("title")
    val title: String? = null,

    @field:c_2("createdDate")
    val createdDate: Date? = null,

    @field:c_2("changedDate")
    val changedDate: Date? = null,

    @field:c_2("image")
    val image: Image? = null,

    @field:c_2("source")
    val source: Source? = null,

    @field:c_2("body")
    val bodyItems: List<BodyItem>? = null

) {
    /**
     * Only six fields reach the Node: id, source and bodyItems are dropped, and chapeau becomes
     * labelValue.
     */
    fun toNode(): Node {
        val node = Node()
        node.labelValue = chapeau
        node.title = title
        node.dateCreated = createdDate
        node.dateLastUpdated = changedDate
        node.image = image
        node.lead = lead
        return node
    }
}
