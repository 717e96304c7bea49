/*
 * Factory that wraps the given file in a new FileStore.
 */
package com.bitmovin.player.persistence

import java.io.File

internal fun createFileStore(file: File): FileStore {
    return FileStore(file)
}
