/*
 * Errors raised while loading content, each with a code and a message that ContentLoader turns
 * into a player error. ResponseError has no cause, and its message is the HTTP status, for example
 * "404: Not Found".
 */
package nl.elletec.videoplayer.rallerio.config

import android.net.Uri
import okhttp3.Response

sealed class ContentLoaderError(val code: Int, val loaderMessage: String, cause: Throwable? = null) :
    Exception(loaderMessage, cause) {

    class RequestError(val uri: Uri, code: Int, cause: Throwable) :
        ContentLoaderError(code, "Request error. See cause", cause)

    class ResponseError(val uri: Uri, code: Int, response: Response) :
        ContentLoaderError(code, "${response.code}: ${response.message}")

    class ParsingError(val uri: Uri, code: Int, cause: Throwable) :
        ContentLoaderError(code, "Unable to parse response", cause)
}
