package ads

/** Position of an ad break in the content, from the IMA pod time offset (0 = pre-roll, -1 = post-roll). */
enum class AdType {
    PRE_ROLL,
    MID_ROLL,
    POST_ROLL;

    companion object {
        fun fromTimeOffset(timeOffset: Double): AdType = when {
            timeOffset == 0.0 -> PRE_ROLL
            timeOffset < 0 -> POST_ROLL
            else -> MID_ROLL
        }
    }
}
