package nl.elletec.rng.intro.premium

// Maps each acknowledgement result to an empty completable
internal object EmptyCompletableMapper: (Pair<String, Int>) -> io.reactivex.CompletableSource {
    /**
     * The pair is ignored, so no acknowledgement response can change what follows.
     */
    override fun invoke(t: Pair<String, Int>): io.reactivex.CompletableSource {
        return io.reactivex.Completable.complete()
    }
}
