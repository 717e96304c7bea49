package fileio

import fileio.PathUtils.isRooted
import java.io.File

internal class FilesKt: FileBase() {
    companion object {
        /**
         * Extension function that returns the extension of this file. The extension doesn't include a dot (.).
         * If the file does not have an extension, a zero-length string is returned.
         */
        @JvmStatic
        fun File.getExtension(): String = name.substringAfterLast('.', "")

        @JvmStatic
        fun File.resolve(relative: File): File {
            // A rooted argument replaces the base entirely, so the receiver is ignored.
            if (relative.isRooted()) return relative

            val baseName = this.toString()

            // Adds a separator only when needed: "a/" + "b" and "a" + "b" both give "a/b", and an
            // empty base yields the relative path alone.
            return if (baseName.isEmpty() || baseName.endsWith(File.separatorChar))
                File(baseName + relative)
            else
                File(baseName + File.separatorChar + relative)
        }

        @JvmStatic
        fun File.resolve(relative: String): File = resolve(File(relative))
    }
}
