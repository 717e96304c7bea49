/*
 * Lets content expose an optional Uri pointing at its subtitles file.
 */
package nl.elletec.videoplayer.content

import android.net.Uri

interface ContentWithSubtitles {
    val subtitlesUri: Uri?
}
