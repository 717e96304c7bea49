/*
 * Declares a worker contract: it runs a task producing an optional bitmap, hands the result to a
 * callback, and returns a Future.
 */
package nl.elletec.videoplayer.ui.internal

import android.graphics.Bitmap
import java.util.concurrent.Future

interface BitmapWorker {

    fun submit(task: () -> Bitmap?, callback: (Bitmap?) -> Unit): Future<*>
}
