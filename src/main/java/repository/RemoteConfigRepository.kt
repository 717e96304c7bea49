package repository

/** The app's remote settings (the remote-config service is outside code). */
interface RemoteConfigRepository {
    /** Fetches the settings and puts them in force; false when that failed. */
    suspend fun fetchAndActivate(): Boolean
}
