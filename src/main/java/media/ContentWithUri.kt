package media

import android.net.Uri

/** Content with seek thumbnails (BIF). */
interface ContentWithUri : Content {
    fun uri(): Uri?
}
