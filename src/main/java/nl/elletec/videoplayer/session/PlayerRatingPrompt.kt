/*
 * Exposes a mutable shared flow that carries content rating advisories to show in a prompt.
 */
package nl.elletec.videoplayer.session

import kotlinx.coroutines.flow.MutableSharedFlow
import nl.elletec.videoplayer.content.ContentRatingViewerAdvisor

interface PlayerRatingPrompt {
    val promptRating: MutableSharedFlow<ContentRatingViewerAdvisor>
}
