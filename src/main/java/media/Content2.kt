package media

/** Content as the newer player screens hand it over: the content part's playable (id, title, stream url). */
typealias Content2 = content.Content2
