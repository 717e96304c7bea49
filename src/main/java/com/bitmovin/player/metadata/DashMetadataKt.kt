/*
 * Extension helpers connect the engine's manifest, period and metadata types to the player API.
 * They pull the manifest out of a window, list periods and event messages by index, and map an
 * engine emsg EventMessage to the API one.
 */
package com.bitmovin.player.metadata

import com.google.android.exoplayer2.Timeline

import com.google.android.exoplayer2.source.dash.manifest.DashManifest

import com.google.android.exoplayer2.source.dash.manifest.Period

import com.bitmovin.player.api.metadata.Metadata

import com.bitmovin.player.api.metadata.emsg.EventMessage

fun z3_2.d_2.toManifest(): c_2? {
    return extractManifest()
}

fun Metadata.asEventMessages(): List<EventMessage> {
    return this.toEventMessageList()
}

fun c_2.asPeriods(): List<g_2> {
    return this.toPeriodList()
}

fun com.google.android.exoplayer2.metadata.emsg.EventMessage.toEventMessage(): EventMessage {
	return EventMessage(
		schemeIdUri = f,
		value = g,
		// unset duration becomes null
		durationMs = if (h == -9223372036854775807L) null else h,
		id = i,
		messageData = j,
	)
}

private fun Metadata.toEventMessageList(): List<EventMessage> {
    // The cast throws if any entry is not an API EventMessage.
    return (0 until length()).map { get(it) as EventMessage }
}

private fun c_2.toPeriodList(): List<g_2> {
    return (0 until e()).map { d(it) }
}

private fun z3_2.d_2.extractManifest(): c_2? {
	return i as? c_2
}
