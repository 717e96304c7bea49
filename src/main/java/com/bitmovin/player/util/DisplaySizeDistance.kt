/*
 * Adds the width and height differences; 1920x1080 against 1280x720 gives 1000.
 */
package com.bitmovin.player.util

import kotlin.math.abs

internal fun Resolution.manhattanDistance(other: Resolution): Int {
    return abs(this.width - other.width) + abs(this.height - other.height)
}
