package media

/** What a video player plays: id, stream url, and the DRM licence and ad tag when there are any. */
interface Content {
    val id: String
    val url: String

    fun licenseUrl(): String? = null
    fun licenseToken(): String? = null
    fun adUrl(): String? = null
}
