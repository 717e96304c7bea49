package player.fragment

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.content.PlayerConfig2

/** What the player fragment keeps across a recreation: the content, its player config and the position. */
object PlayerStateBundle {
    private const val KEY_POSITION = "player_state_position"
    private const val KEY_CONTENT_UUID = "player_state_content_uuid"
    private const val KEY_CONFIG = "player_state_config"

    fun savePosition(outState: Bundle, position: Long) = outState.putLong(KEY_POSITION, position)

    fun saveContentUuid(outState: Bundle, contentUuid: String?) = outState.putString(KEY_CONTENT_UUID, contentUuid)

    fun saveConfig(outState: Bundle, config: PlayerConfig2?) = outState.putParcelable(KEY_CONFIG, config)

    /** Null when no position was saved. */
    fun restorePosition(savedState: Bundle): Long? =
        if (savedState.containsKey(KEY_POSITION)) savedState.getLong(KEY_POSITION) else null

    fun restoreContentUuid(savedState: Bundle): String? = savedState.getString(KEY_CONTENT_UUID)

    fun restoreConfig(savedState: Bundle): PlayerConfig2? =
        BundleCompat.getParcelable(savedState, KEY_CONFIG, PlayerConfig2::class.java)
}
