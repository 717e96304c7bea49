package nl.elletec.rtlnl.content.network.model

/**
 * Used to map the response data received from Twitter.
 */
data class TwitterResponse(
    val html: String,
)
