/*
 * Pairs two required, non-null license strings, with no defaults.
 */
package com.valraro.tfkchromecast.pojos

data class MediaCustomData(val licenseCustomData: String, val license: String)
