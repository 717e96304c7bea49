package consumer

/** A session listener that offers optional features, looked up by their type. */
interface ExtendedVideoPlayerListener : VideoPlayerListener {
    fun <T> getFeature(type: Class<T>): T?
}
