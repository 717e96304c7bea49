package rating

import media.PlayerEvent

/** An age rating: the advised minimum age and the reasons (violence, fear, ...); the player hands it to its screen as an event. */
interface Rating : PlayerEvent {
    val ageRecommendation: String
    val reasons: List<String>
}
