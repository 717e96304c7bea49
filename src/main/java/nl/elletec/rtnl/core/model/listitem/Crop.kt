/*
 * One image crop: type, path, and optional ratio and size.
 */
package nl.elletec.rtnl.core.model.listitem

data class Crop(
        val type: String,
        val path: String,
        val ratio: String?,
        val height: Int?,
        val width: Int?)
