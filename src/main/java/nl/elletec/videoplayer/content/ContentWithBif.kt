/*
 * Lets content expose an optional Uri pointing at its BIF resource.
 */
package nl.elletec.videoplayer.content

import android.net.Uri

interface ContentWithBif {
    val bifUri: Uri?
}
