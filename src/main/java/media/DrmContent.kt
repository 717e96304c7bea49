package media

/** Content downloaded for offline play: where its files are and its offline licence. */
interface DrmContent : Content {
    fun cacheUri(): String?
    fun drmToken(): ByteArray?
}
