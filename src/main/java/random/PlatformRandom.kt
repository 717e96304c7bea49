package random

import java.util.Random

// Supplies the java.util.Random held by its storage.
internal class PlatformRandom : RandomBase() {
    /**
     * The Random is read from storage on every access, never cached here.
     */
    private val storage: RandomStorage = RandomStorage()

    override val random: Random
        get() = storage.get()
}
