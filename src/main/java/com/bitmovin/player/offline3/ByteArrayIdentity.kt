/*
 * Returns the same array reference it receives, with no copy made.
 */
package com.bitmovin.player.offline3

internal fun identity(data: ByteArray): ByteArray = data
