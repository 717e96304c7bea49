/*
 * Performs a GET for material and decodes the JSON body into a MaterialResponse with Moshi. A
 * non-2xx status is thrown as a ResponseError with the response code group, and every later
 * failure becomes a ParsingError with the parsing code group.
 */
package nl.elletec.videoplayer.rallerio.config

import android.net.Uri
import kotlin.io.use
import nl.elletec.videoplayer.RtlPlayerError
import nl.elletec.videoplayer.rallerio.model.internal.MaterialResponse
import okhttp3.Response

internal suspend fun NetworkClient.loadMaterialExecuteGet(
    uri: Uri,
    errorCodes: RtlPlayerError.NetworkCodesGroup
): MaterialResponse {
    val response: Response = makeRequest(uri, errorCodes.request)
    if (!response.isSuccessful) {
        // Closed here because the body is never read on this path.
        response.close()
        throw ContentLoaderError.ResponseError(uri, errorCodes.response, response)
    }
    // Any failure while reading the body, a missing body included, is reported as a parsing error
    return try {
        requireNotNull(response.body) {
            throw ContentLoaderError.ResponseError(uri, errorCodes.parsing, response)
        }.use {
            // use closes the body after decoding, and a JSON null makes !! throw, which the catch
            // wraps.
            moshi.adapter(MaterialResponse::class.java).fromJson(it.source())!!
        }
    } catch (e: Exception) {
        throw ContentLoaderError.ParsingError(uri, errorCodes.parsing, e)
    }
}
