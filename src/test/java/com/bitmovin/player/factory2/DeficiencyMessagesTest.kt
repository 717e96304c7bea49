/*
 * Checks DeficiencyMessages.getMessage, which turns error and warning codes into texts from the
 * app's string resources. Each code gets its own resource, except that the subtitle loading and
 * parsing warnings share one text. Extra arguments fill "{{n}}" placeholders, and a code without a
 * text gives an empty string.
 */
package com.bitmovin.player.factory2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bitmovin.player.R
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The messages the player's error and warning events carry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeficiencyMessagesTest {
    /**
     * Robolectric supplies the application context whose resources the expected strings are read
     * from.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun errorsAndWarningsTakeTheirOwnTexts() {
        assertEquals(context.getString(R.string.drm_key_expired), DeficiencyMessages.getMessage(context, SourceErrorCode.DrmKeyExpired))
        assertEquals(context.getString(R.string.player_general_warning), DeficiencyMessages.getMessage(context, PlayerWarningCode.General))
        // Loading and parsing failures of subtitles share one text.
        assertEquals(
            DeficiencyMessages.getMessage(context, SourceWarningCode.SubtitleParsingFailed),
            DeficiencyMessages.getMessage(context, SourceWarningCode.SubtitleLoadingFailed),
        )
    }

    @Test
    fun placeholdersAreFilledInOrderAndUnknownCodesHaveNoText() {
        // For example, the download-failed text with "{{0}}" replaced by "video.mpd" must equal
        // getMessage called with "video.mpd" as its first extra argument.
        val expected = context.getString(R.string.offline_download_failed).replace("{{0}}", "video.mpd")
        assertEquals(expected, DeficiencyMessages.getMessage(context, OfflineErrorCode.DownloadFailed, "video.mpd"))
        // MediaFiltered has no text, so the message is empty rather than null or an error.
        assertEquals("", DeficiencyMessages.getMessage(context, SourceWarningCode.MediaFiltered))
    }
}
