/*
 * Fetches content metadata for a UUID by delegating straight to getContentMetadata.
 */
package nl.elletec.videoplayer.rallerio.config

internal suspend fun ContentLoader.loadContentContentMetadata(uuid: String, config: Config) = getContentMetadata(uuid, config)
