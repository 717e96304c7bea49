package repository

/** The push subscriptions of this device (the push backend is outside code). */
interface FollowRepository {
    /** Registers the device's push token. */
    suspend fun sendToken(token: String)
}
