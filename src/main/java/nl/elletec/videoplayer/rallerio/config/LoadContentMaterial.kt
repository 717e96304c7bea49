/*
 * Loads the material response for a UUID by delegating straight to loadMaterial.
 */
package nl.elletec.videoplayer.rallerio.config

import nl.elletec.videoplayer.rallerio.model.internal.MaterialResponse

internal suspend fun ContentLoader.loadContentMaterial(uuid: String, config: Config): MaterialResponse {
    return loadMaterial(uuid, config)
}
