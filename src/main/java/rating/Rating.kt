package rating

/** An age rating: the advised minimum age and the reasons (violence, fear, ...). */
interface Rating {
    val ageRecommendation: String
    val reasons: List<String>
}
