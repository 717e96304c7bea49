package nl.elletec.radargraph.ui.view.scrubber

import java.util.TimerTask

internal class AdvanceTask(private val model: ScrubberViewModel) : TimerTask() {

    override fun run() {
        // Wraps to frame 0 after the last frame, and also when timeLine is empty.
        when (model.currentIndex >= model.timeLine.size - 1) {
            true -> model.currentIndex = 0
            else -> model.currentIndex++
        }
        model.seek(model.currentIndex)
    }
}
