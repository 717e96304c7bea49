package com.valraro.tfkplayer.exo

import ef.e1_2
import ef.g1_2
import zd.o1_2
import zf.t_2
import zf.u_2
import zf.v_2

/**
 * Flattens every group's tracks into one list, in group order then index order; empty when there
 * are no groups.
 */
fun t_2.a_2.trackGroupList(): List<e1_2> {
    fun g1_2.tracks(): List<e1_2> {
        val track = mutableListOf<e1_2>()
        for (i in 0 until f) {
            track.add(b(i))
        }
        return track
    }

    val track = mutableListOf<e1_2>()
    for (i in 0 until d()) {
        track.addAll(f(i).tracks())
    }
    return track
}

fun e1_2.formatList(): List<o1_2> {
    val formats = mutableListOf<o1_2>()
    for (i in 0 until f) {
        formats.add(c(i))
    }
    return formats
}

fun v_2.selectionList(): List<u_2> {
    // Null entries are dropped, so the result may be shorter than a.
    return mutableListOf<u_2?>().apply {
        for (i in 0 until a) {
            add(a(i))
        }
    }.filterNotNull()
}
