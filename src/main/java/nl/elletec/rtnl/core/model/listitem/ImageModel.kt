/*
 * Parcelable image list item with a required URL and optional crop details.
 */
package nl.elletec.rtnl.core.model.listitem

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.elletec.rtnl.core.model.CropTypes

@Parcelize
data class ImageModel(
    val imageUrl: String,
    val copyRight: String?,
    val caption: String?,
    val suggestedCrop: CropTypes?,
    val urlForSuggestedCrop: String?,
    val orientation: String? = null,
) : ItemModel, Parcelable {
    /**
     * Computed from the data-class hash on every read, so equal images share one id.
     */
    override val id: String
        get() = hashCode().toString()
}
