package com.bitmovin.player.util

import android.net.Uri
import java.net.MalformedURLException
import java.net.URL

/**
 * Uri.parse does not validate its input, unlike toUrl, which throws on bad input.
 */
internal inline fun String.parseUri(): Uri = Uri.parse(this)

/**
 * @throws MalformedURLException if no protocol is specified, or an
 *         unknown protocol is found, or the string is empty.
 */
@Throws(MalformedURLException::class)
internal inline fun String.toUrl(): URL = URL(this)
