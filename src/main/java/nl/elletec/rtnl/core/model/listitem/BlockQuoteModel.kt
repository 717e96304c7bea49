package nl.elletec.rtnl.core.model.listitem

data class BlockQuoteModel(val text: String): ItemModel {
    /**
     * Set once at construction; only text feeds the data class hash.
     */
    override val id: String = hashCode().toString()
}
