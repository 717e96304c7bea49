/*
 * Wraps the scheduler c_2 so that start and stop reach the superclass only when the started flag
 * actually changes.
 */
package com.bitmovin.player.scheduler

import android.content.Context

import com.google.android.exoplayer2.scheduler.RequirementsWatcher

import com.google.android.exoplayer2.scheduler.Requirements

// Ignores repeated start and stop calls.
internal class GatedScheduler(
    context: Context,
    listener: c_2.c_3,
    requirements: b_2,
) : c_2(context, listener, requirements) {
    private var started = false

    override fun start(): Int {
        synchronized(started) {
            if (started) {
                // A repeated start returns requirements.c(context) instead of starting again.
                return requirements.c(context)
            }
            started = true
        }
        return super.start()
    }

    override fun stop() {
        synchronized(started) {
            if (!started) return
            started = false
        }
        super.stop()
    }
}
