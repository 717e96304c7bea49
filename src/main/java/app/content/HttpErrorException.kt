/*
 * Wraps an HTTP response as an exception carrying a separate numeric code.
 */
package app.content

import okhttp3.Response

internal class HttpErrorException(val code: Int, response: Response) :
    Exception(
        "${response.code}: ${response.message}", null
    )
