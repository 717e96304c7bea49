package media

import android.net.Uri

/** Content with a subtitle file. */
interface ContentWithFileUri : Content {
    fun fileUri(): Uri?
}
