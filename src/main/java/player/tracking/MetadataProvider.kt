package player.tracking

import media.Content
import media.TitledContent

/** What the app tells the media tracker about a content: its title and the context data of its session. */
interface MetadataProvider {
    fun titleFor(content: TitledContent): String

    fun contextDataFor(content: Content): Map<String, String?>
}
