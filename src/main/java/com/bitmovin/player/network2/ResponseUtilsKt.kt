/*
 * Helpers that drain a DataSource into a byte array, either until it ends or up to a fixed length,
 * plus a checked Long-to-Int narrowing and a join of multi-valued headers used when building
 * responses.
 */
package com.bitmovin.player.network2

import com.google.android.exoplayer2.upstream.DataSource
import java.util.Arrays

private const val INITIAL_BUFFER_SIZE = 2 * 1024
private const val BUFFER_GROWTH_SIZE = 2 * 1024

private fun DataSource.readUntilEnd(): ByteArray {
    var totalBytesRead = 0
    // Starting at 2048 bytes, once exactly 2048 are read the array grows to 4096; a read of 0 or
    // -1 stops the loop, and only the filled prefix is returned.
    var buffer = ByteArray(INITIAL_BUFFER_SIZE)

    while (true) {
        val availableSpace = buffer.size - totalBytesRead
        val bytesRead = read(buffer, totalBytesRead, availableSpace)

        // -1 marks the end of input
        if (bytesRead == -1 || bytesRead == 0) {
            break
        }

        totalBytesRead += bytesRead
        buffer = buffer.growIfNeeded(totalBytesRead)
    }

    return buffer.copyOfRange(0, totalBytesRead)
}

private fun DataSource.readFixedBytes(length: Int): ByteArray {
    val buffer = ByteArray(length)
    var totalBytesRead = 0

    while (totalBytesRead < length) {
        val availableSpace = length - totalBytesRead
        val bytesRead = read(buffer, totalBytesRead, availableSpace)
        // -1 marks the end of input
        if (bytesRead == -1) {
            break
        }

        totalBytesRead += bytesRead
    }

    return buffer
}

private fun ByteArray.growIfNeeded(currentDataLength: Int): ByteArray =
    if (size == currentDataLength) {
        Arrays.copyOfRange(this, 0, size + BUFFER_GROWTH_SIZE)
    } else {
        this
    }

internal fun Long.toIntOrElse(defaultValue: () -> Int): Int = when {
    this < Int.MIN_VALUE || this > Int.MAX_VALUE -> defaultValue()
    else -> toInt()
}

/**
 * All values for one key become a single comma-joined string, e.g. [a, b] becomes "a,b".
 */
internal fun Map<String, List<String>>.flattenHeaders(): Map<String, String> = map { (key, values) ->
    key to values.joinToString(separator = ",")
}.toMap()

internal fun DataSource.readAll(): ByteArray = readUntilEnd()

internal fun DataSource.readBytes(length: Int): ByteArray = readFixedBytes(length)
