package nl.elletec.videoplayer.content

/** A live stream; a replay is a finished live broadcast played back. */
interface LiveContent : VideoContent {
    val isReplayContent: Boolean
}
