package nl.elletec.rtnl.core.model

enum class VideoType(val queryName: String) {
    FRAGMENT(queryName = "fragment"),
    UNKNOWN(queryName = "video");

    companion object {

        /**
         * Gets a [VideoType] object by its query name.
         */
        fun getVideoType(videoType: String?): VideoType {
            // A null or unmatched name falls back to UNKNOWN, just as "video" does.
            return VideoType.values().firstOrNull { it.queryName == videoType }
                ?: UNKNOWN
        }
    }
}
