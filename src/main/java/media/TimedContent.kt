package media

/** Content whose length (ms) is known before it plays. */
interface TimedContent : Content {
    val duration: Long
}
