/*
 * Measures how many leading characters of a path form its root, using the platform separator; a
 * File counts as rooted when that length is above zero.
 */
package fileio

import java.io.File

internal object PathUtils {
    private fun getRootLength(path: String): Int {
        val slash1 = path.indexOf(File.separatorChar)
        if (slash1 == 0) {
            if (path.length > 1 && path[1] == File.separatorChar) {
                // A double leading separator is a network-style root: with '/', "//host/share/x"
                // finds slashes at 6 and 12 and returns 13.
                var slash2 = path.indexOf(File.separatorChar, 2)
                if (slash2 >= 0) {
                    slash2 = path.indexOf(File.separatorChar, slash2 + 1)
                    return if (slash2 >= 0) slash2 + 1 else path.length
                }
            }
            return 1
        }
        if (slash1 > 0 && path[slash1 - 1] == ':') {
            return slash1 + 1
        } else if (slash1 == -1 && path.endsWith(':')) {
            return path.length
        }
        return 0
    }

    @JvmStatic
    fun File.isRooted(): Boolean = getRootLength(path) > 0
}
