package app.bif

import android.graphics.Bitmap
import java.util.concurrent.Future

/** Decodes thumbnail frames off the main thread and hands each result back on the main thread. */
interface BifFrameLoader {
    fun submit(task: () -> Bitmap?, callback: (Bitmap?) -> Unit): Future<*>
}
