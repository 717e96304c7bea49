package com.bitmovin.player.util

import android.util.Base64

/**
 * URL-safe, unpadded, single-line Base64, as used for JWK fields.
 */
internal fun ByteArray.encodeBase64(): String = Base64.encodeToString(
    this,
    Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
)

internal fun String.padHex(): String = if (length % 2 != 0) {
    "0$this"
} else {
    this
}

internal fun String.hexToBytes(): ByteArray {
    // Odd-length input yields an empty array; calling padHex first avoids this.
    if (length % 2 != 0) {
        return byteArrayOf()
    }

    val bytes = ByteArray(length / 2)

    for (i in 0 until length step 2) {
        // Two hex characters form one byte, e.g. "1f" gives 0x1F.
        bytes[i / 2] = ((this[i].toDigit(16) shl 4) + this[i + 1].toDigit(16)).toByte()
    }

    return bytes
}

/**
 * Returns the value of this char as a digit in [radix], or -1 if it isn't one.
 */
internal fun Char.toDigit(radix: Int): Int = Character.digit(this, radix)
