package hooks

/** What the latest-news list does for a request that is neither a first load nor a refresh. */
object RequestHooks {
    /** An append keeps the page index and the items already shown, so there is nothing to reset. */
    fun onOtherRequestType() = Unit
}
