package com.bitmovin.player.offline4

import java.io.File

/**
 * Calculates the size of a file or directory, recursively.
 *
 * @param file The file or directory whose size should be calculated.
 * @return The size of the file or directory, or 0 if the file does not exist.
 */
fun calculateSize(file: File): Long {
    return sizeRecursive(file)
}

private fun sizeRecursive(file: File): Long {
    if (!file.exists()) {
        return 0
    }

    if (!file.isDirectory) {
        return file.length()
    }

    // The directory's own length is added to its children's sizes.
    val size = file.length()
    var sumOfChildrenSize: Long = 0

    // A null listing, such as an unreadable directory, adds nothing.
    file.listFiles()?.forEach {
        sumOfChildrenSize += sizeRecursive(it)
    }

    return sumOfChildrenSize + size
}
