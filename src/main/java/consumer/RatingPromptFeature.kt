package consumer

import kotlinx.coroutines.flow.Flow
import media.PlayerEvent

/** Feature of a session listener: the moments to show the age-rating prompt. */
interface RatingPromptFeature {
    fun getRatingFlow(): Flow<PlayerEvent?>?
}
