/*
 * Wraps images as an ItemModel.
 */
package nl.elletec.rtnl.core.model.listitem

data class FotoSerieModel(val images: List<ImageModel>) : ItemModel {
    /**
     * Set once at construction from the images' hash.
     */
    override val id: String = hashCode().toString()
}
