/*
 * Loads the play response for a UUID by delegating straight to loadVideoUrl.
 */
package nl.elletec.videoplayer.rallerio.config

import nl.elletec.videoplayer.rallerio.model.internal.PlayResponse

internal suspend fun ContentLoader.loadContentPlay(uuid: String, config: Config): PlayResponse {
    return loadVideoUrl(uuid, config)
}
