package media

/** Content as the newer player screens hand it over (same fields as [Content]). */
interface Content2 : Content
