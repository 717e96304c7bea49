@file:JvmName("ContentUtils")

package nl.elletec.videoplayer.rallerio.content

import nl.elletec.videoplayer.content.VideoContent
import nl.elletec.videoplayer.rallerio.model.Material
import nl.elletec.videoplayer.rallerio.model.internal.RalleRioLiveContent
import nl.elletec.videoplayer.rallerio.model.internal.RalleRioVodContent

/**
 * Get the [Material] of this RTL XL content
 */
val VideoContent.material: Material
    get() = when (this) {
        is RalleRioLiveContent -> material
        is RalleRioVodContent -> material
        else -> error("${this::class.java} is not RTL XL Video content")
    }
