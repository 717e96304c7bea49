/*
 * Sets how long a pause, in milliseconds, must last before resuming prompts a rating.
 */
package nl.elletec.videoplayer.rallerio.rating

internal const val NICAM_PAUSE_DELAY = 2 * 60 * 1000L // 2 minutes
