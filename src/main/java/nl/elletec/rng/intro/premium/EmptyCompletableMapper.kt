package nl.elletec.rng.intro.premium

// Maps each acknowledgement result to an empty completable
internal object EmptyCompletableMapper: (Pair<String, Int>) -> oq.d_2 {
    /**
     * The pair is ignored, so no acknowledgement response can change what follows.
     */
    override fun invoke(t: Pair<String, Int>): oq.d_2 {
        return oq.b_2.e()
    }
}
