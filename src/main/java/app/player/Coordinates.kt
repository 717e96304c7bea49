/*
 * An integer grid position whose addition clamps x to -1..2 and y to -1..1. For example,
 * (2,1)+(1,0) gives (2,1).
 */
package app.player

data class Coordinates(val x: Int, val y: Int) {
    infix operator fun plus(position: Coordinates): Coordinates {
        val newX = x + position.x
        val newY = y + position.y
        return Coordinates(if (newX < -1) -1 else if (newX > 2) 2 else newX,
                if (newY < -1) -1 else if (newY > 1) 1 else newY)
    }

    fun isXZero() = x == 0

    fun isXMaxed() = x == 2

    companion object {
        val ZERO = Coordinates(0, 0)
    }
}
