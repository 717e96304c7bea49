package com.valraro.tfkchromecast.errors

import java.util.Locale

/**
 * Generic exception that will be used through the application.
 * The message will contain the code and the description in-line.
 */
class TFKChromecastException : Exception {

    companion object{
        //Creation of custom data errors
        const val E_CAST_CREATING_CUSTOM_DATA = 1000
        const val E_CAST_CREATING_UPDATE_CONTENT_ITEM =1001
        const val E_CAST_CREATING_METADATA_NOT_SET = 1002
        const val E_CAST_ADD_VALUE_CUSTOM_DATA = 1004
        const val E_CAST_ADD_NON_PRIMARY_VALUE_CUSTOM_DATA = 1005

        //Starting player errors
        const val E_CAST_STARTING_PLAYER = 1003
        const val E_CAST_STARTING_PLAYER_NULL_METADATA = 1006
        const val E_CAST_STARTING_PLAYER_NULL_METADATALIST = 1007

        //Session errors
        const val E_MESSAGE_CAST_SESSION_NULL = 2000
        const val E_MESSAGE_CAST_EXCEPTION = 2001

        //Json conversion errors
        const val E_TIP_JSON_CONVERT = 3000
    }

    /**
     * The code is kept apart from the message so callers can branch on it without parsing text.
     */
    val code: Int

    /**
     * Locale.ROOT keeps the digits ASCII on any device. For example, code 2000 gives "[2000] -
     * Generic error".
     */
    constructor(code: Int) : super(String.format(Locale.ROOT, "[%d] - Generic error", code))  {
        this.code = code
    }
    /**
     * If the cause has no message, String.format writes "null" in its place.
     */
    constructor(code: Int, message: String, cause: Throwable) : super(String.format(Locale.ROOT, "[%d] -  %s - %s", code, message, cause.message), cause) {
        this.code = code
    }
    constructor(code: Int, message: String) : super(String.format(Locale.ROOT, "[%d] - %s", code, message)) {
        this.code = code
    }
    constructor(code: Int, cause: Throwable) : super(String.format(Locale.ROOT,"[%d] - %s", code, cause.message), cause) {
        this.code = code
    }
}
