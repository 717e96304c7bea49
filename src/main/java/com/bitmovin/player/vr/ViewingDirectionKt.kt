/*
 * Extension helpers that build a new ViewingDirection from an existing one by adding angles
 * component by component; none of them changes the receiver.
 */
package com.bitmovin.player.vr

import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection

internal fun ViewingDirection.copy(): ViewingDirection {
    return ViewingDirection(pitch, roll, yaw)
}

/**
 * The vector's y goes to pitch, phi to roll and x to yaw, each multiplied by scale; for example,
 * yaw 10 with x 2 and scale 0.5 gives yaw 11.
 */
internal fun ViewingDirection.addScaledVector(other: Vector3, scale: Double): ViewingDirection {
    return ViewingDirection(
        pitch = pitch + other.y * scale,
        roll = roll + other.phi * scale,
        yaw = yaw + other.x * scale,
    )
}

internal operator fun ViewingDirection.plus(other: ViewingDirection): ViewingDirection {
    return ViewingDirection(
        pitch = pitch + other.pitch,
        roll = roll + other.roll,
        yaw = yaw + other.yaw,
    )
}

internal fun ViewingDirection.addAngles(deltaPitch: Double, deltaRoll: Double, deltaYaw: Double): ViewingDirection {
    return ViewingDirection(
        pitch = pitch + deltaPitch,
        roll = roll + deltaRoll,
        yaw = yaw + deltaYaw,
    )
}
