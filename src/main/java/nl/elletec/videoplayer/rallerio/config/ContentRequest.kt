/*
 * Holds the arguments of one load call, posted to the loader's LiveData.
 */
package nl.elletec.videoplayer.rallerio.config

internal data class ContentRequest(
    val uuid: String,
    val config: Config,
    val position: Long,
)
