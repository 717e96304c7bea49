package usecase

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.elletec.rng.service.AppConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The site API of the newest screens: JSON pages by path from the app's base URL, which the app's
 * configuration ([appConfig]) sets up when it is made, from the environment setting (the stand-in
 * server when that is set).
 */
class SiteApi(private val client: OkHttpClient, @Suppress("unused") private val appConfig: AppConfig) {

    /** The page at [path] with the [query] parameters that have a value; a failed request throws [IOException]. */
    suspend fun get(path: String, query: Map<String, Any?> = emptyMap()): JsonElement = withContext(Dispatchers.IO) {
        val url = (AppConfig.getBaseUrl() ?: throw IOException("no base url")).toHttpUrl().newBuilder()
            .addPathSegments(path.trim('/'))
            .apply { query.forEach { (name, value) -> value?.let { addQueryParameter(name, it.toString()) } } }
            .build()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("${response.code} for $url")
            JsonParser.parseString(response.body?.string() ?: throw IOException("no body for $url"))
        }
    }
}
