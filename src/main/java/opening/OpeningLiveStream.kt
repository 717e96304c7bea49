/*
 * Wraps an optional stream and URL alias, exposing the stream uuid.
 */
package opening

data class OpeningLiveStream (
    val stream: Stream?,
    val urlAlias: String?
) {

    fun hasStreamUuid(): Boolean = !stream?.uuid.isNullOrEmpty()

    fun getStreamUuid(): String? = stream?.uuid
}
