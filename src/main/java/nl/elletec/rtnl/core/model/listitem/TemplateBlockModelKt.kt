@file:JvmName("TemplateBlockModelKt")

package nl.elletec.rtnl.core.model.listitem

/**
 * Extension function to map a [TemplateBlockModel] to a [AutoscalableBlockModel]
 * The function uses the shared attributes between both models
 * and leaves the remaining attributes null
 */
fun TemplateBlockModel.toAutoscalableModel(): AutoscalableBlockModel {
    // The type is always "template", and the last three arguments are always null.
    return AutoscalableBlockModel(
        "template",
        this.title,
        this.link,
        this.teasers,
        null,
        null,
        null
    )
}
