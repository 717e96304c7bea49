package app.network

/** A request to one of the app's back ends, as a network error reports it. */
data class ApiRequest(val url: String)
