package network

/** The backends the developer settings can choose between, stored under their key. */
enum class Endpoint(private val value: String) {
    PRODUCTION("Production"),
    STAGING("Staging");

    fun key(): String = value
}
