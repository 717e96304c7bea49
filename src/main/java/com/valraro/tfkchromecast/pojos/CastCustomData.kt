package com.valraro.tfkchromecast.pojos

/**
 * Basic definition of the message to be sent to the remote controller in case of a custom message
 */
data class CastCustomData (val type:String, val value:String ){
}
