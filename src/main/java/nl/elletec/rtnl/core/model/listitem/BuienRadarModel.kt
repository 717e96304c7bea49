package nl.elletec.rtnl.core.model.listitem

data class BuienRadarModel(
    val url: String
) : ItemModel {
    /**
     * Derived from url alone, so models with the same url share an id.
     */
    override val id: String = hashCode().toString()
}
