/*
 * Provides uniform random Ints in a half-open range, built on two primitives that subclasses
 * supply: a given number of random bits and one raw Int. The companion Default is a ready instance
 * that hands all three calls to the platform generator from PlatformSupport.
 */
package random

import java.io.Serializable
import platform.PlatformSupport

/**
 * Implements a random number generation algorithm.
 */
public abstract class RandomCore {
    /**
     * Generates an Int random number uniformly distributed in the specified range: from [origin] inclusive to [bound] exclusive.
     */
    public open fun nextInt(origin: Int, bound: Int): Int {
        RandomMath.checkRange(origin, bound)
        val n = bound - origin

        // A power-of-two span takes its bits directly, for example 0 until 8 gives n = 8. Other
        // positive spans reject draws whose modulo would bias low values. A span wider than Int
        // range overflows n negative and falls to the loop that redraws until the value is in
        // range.
        return if (n > 0 || n == Int.MIN_VALUE) {
            if (n and -n == n) {
                nextBits(RandomMath.log2(n)) + origin
            } else {
                var v: Int
                do {
                    val bits = nextRaw().ushr(1)
                    v = bits % n
                } while (bits - v + (n - 1) < 0)
                v + origin
            }
        } else {
            var v: Int
            do {
                v = nextRaw()
            } while (v !in origin until bound)
            v
        }
    }

    public abstract fun nextBits(bitCount: Int): Int
    public abstract fun nextRaw(): Int

    companion object Default : RandomCore(), Serializable {
        private val platformImpl = PlatformSupport.defaultRandom()

        override fun nextBits(bitCount: Int): Int = platformImpl.nextBits(bitCount)
        override fun nextRaw(): Int = platformImpl.nextRaw()
        override fun nextInt(origin: Int, bound: Int): Int = platformImpl.nextInt(origin, bound)
    }
}
