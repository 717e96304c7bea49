/*
 * Maps crop type strings to constants and finds a crop, or its path, in a list by that type.
 */
package nl.elletec.rtnl.core.model

import nl.elletec.rtnl.core.model.listitem.Crop

enum class CropTypes(val crop: String) {

    SQUARE_MEDIUM("square_medium"),
    SQUARE_SMALL("square_small"),
    SQUARE("square"),
    LIGGEND("liggend"),
    LIGGEND_BREED_NIEUWSOPENING("liggend_breed_nieuwsopening"),
    LIGEEND_BREED("liggend_breed"),
    LANDSCAPE_SMALL("landscape_small"),
    STAAND("staand"),
    ARTIKEL_TOP("artikel_top"),
    INLINE_SMALL("inline_small");

    companion object {
        /**
         * Returns the first element whose type string equals the constant's crop string, or null
         * if none matches.
         */
        fun List<Crop?>.cropByType(type: CropTypes?) = firstOrNull { it?.type == type?.crop }

        fun getCropTypeFromKey(key: String?): CropTypes? {
            val types = CropTypes.values()
            for (type in types) {
                if (type.crop == key) {
                    return type
                }
            }
            return null
        }

        /**
         * For "square", resolves SQUARE, then returns the path of the first crop typed "square",
         * or null when no crop has that type.
         */
        fun List<Crop>.urlForKey(key: String?): String? {
            return cropByType(getCropTypeFromKey(key))?.path
        }
    }
}
