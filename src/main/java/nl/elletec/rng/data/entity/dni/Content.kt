/*
 * Article content that Gson fills from JSON keys named in the field annotations. toNode copies the
 * fields needed for display into a Node.
 */
package nl.elletec.rng.data.entity.dni

import com.google.gson.annotations.SerializedName
import nl.elletec.rng.data.entity.Date
import nl.elletec.rng.data.entity.Image
import nl.elletec.rng.data.entity.Node

data class Content(

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("lead")
    val lead: String? = null,

    @field:SerializedName("chapeau")
    val chapeau: String? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("createdDate")
    val createdDate: Date? = null,

    @field:SerializedName("changedDate")
    val changedDate: Date? = null,

    @field:SerializedName("image")
    val image: Image? = null,

    @field:SerializedName("source")
    val source: Source? = null,

    @field:SerializedName("body")
    val bodyItems: List<BodyItem>? = null

) {
    /**
     * Builds a new Node on each call, with chapeau stored as labelValue. The id, source and
     * bodyItems fields are not copied.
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
