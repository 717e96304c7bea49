package media

/** Content that is a live stream. */
interface LiveContent : Content
