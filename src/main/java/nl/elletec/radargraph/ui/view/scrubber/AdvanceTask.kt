/*
 * Timer task that, on each tick, moves the scrubber to the next frame on the main thread and seeks
 * to it; with 5 frames, index 4 wraps to 0.
 */
package nl.elletec.radargraph.ui.view.scrubber

import android.os.Handler
import android.os.Looper
import java.util.TimerTask

internal class AdvanceTask(private val model: ScrubberViewModel) : TimerTask() {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun run() {
        mainHandler.post {
            when (model.currentIndex >= model.timeLine.size - 1) {
                true -> model.currentIndex = 0
                else -> model.currentIndex++
            }
            model.seek(model.currentIndex)
        }
    }
}
