package rating

/** Text forms of age ratings. */
object Ratings {
    object Rating {
        /** The advised age followed by the reasons, e.g. "12 · Geweld · Angst"; blanks are left out. */
        fun format(rating: rating.Rating): String =
            (listOf(rating.ageRecommendation) + rating.reasons).filter { it.isNotBlank() }.joinToString(" · ")
    }
}
