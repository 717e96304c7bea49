/*
 * Builds the download notifications for progress, failure and completion, all through one private
 * builder helper. The progress variant folds an array of download states into one percentage, a
 * title string and an indeterminate flag before setting the notification's progress bar.
 */
package com.bitmovin.player.download2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.bitmovin.player.R
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.offline.service.BitmovinDownloadState

internal object NotificationFactory {
    /**
     * Resource id 0 is never a valid Android resource, so it marks "no title text" and makes
     * newNotificationBuilder2 skip setting one.
     */
    private const val NO_STRING_RES = 0

    /**
     * 构建下载进度通知。
     */
    @JvmStatic
    fun buildProgressNotification(
        context: Context,
        smallIcon: Int,
        channelId: String,
        contentIntent: PendingIntent?,
        message: String?,
        downloadStates: Array<BitmovinDownloadState>,
        extraProgress: Int,
    ): Notification {
        var totalProgress = 0f
        var allPercentagesUnknown = true
        var text: Int = NO_STRING_RES
        var downloadedBytes = false
        // done stays true until an entry that is not downloaded, failed or deleting is seen, and
        // state counts those active entries.
        var done = true
        var state = 0
        var i = 0

        while (i < downloadStates.size) {
            val d = downloadStates[i]
            // Downloaded and Failed entries add nothing to the progress, the count or the title.
            if (d.getState() == OfflineOptionEntryState.Downloaded
                || d.getState() == OfflineOptionEntryState.Failed
            ) {
                // no-op
            } else if (d.getState() == OfflineOptionEntryState.Deleting) {
                // 存在下载任务时，标题优先显示下载文本
                if (done) {
                    // An active entry seen later still overwrites this with the downloading text.
                    text = R.string.exo_download_removing
                }
            } else {
                // -1 marks an unknown percentage, so such an entry still counts toward state but
                // adds nothing to totalProgress.
                if (d.getDownloadedPercentage() != -1.0.toFloat()) {
                    totalProgress += d.getDownloadedPercentage()
                    allPercentagesUnknown = false
                }
                // Once any active entry reports bytes, the flag stays true.
                if (!downloadedBytes) {
                    downloadedBytes = (d.getDownloadedBytes() > 0)
                }
                done = false
                ++state
                text = R.string.exo_download_downloading
            }
            ++i
        }

        val builder = newNotificationBuilder2(context, smallIcon, channelId, contentIntent, message, text)
        val progress: Int
        val indeterminate: Boolean
        if (!done) {
            // Each extra unit counts as one finished item at 100 percent. For example, two active
            // entries at 40 and 60 with extraProgress 1 give (100 + 100) / 3 = 66 after
            // truncation.
            progress = ((totalProgress + extraProgress * 100.0f)
                    / (state + extraProgress).toFloat()).toInt()
            // The bar is indeterminate only when no active entry knows its percentage but some
            // bytes have arrived.
            indeterminate = allPercentagesUnknown && downloadedBytes
        } else {
            // With no active entries the bar shows no fixed value.
            progress = 0
            indeterminate = true
        }
        builder.setProgress(100, progress, indeterminate)
        builder.w(true)
        builder.A(false)
        return builder.build()
    }

    /**
     * 构建下载失败通知。
     */
    @JvmStatic
    fun buildFailedNotification(
        context: Context,
        smallIcon: Int,
        channelId: String,
        contentIntent: PendingIntent?,
        message: String?,
    ): Notification {
        val builder = newNotificationBuilder2(context, smallIcon, channelId, contentIntent, message, R.string.exo_download_failed)
        return builder.build()
    }

    /**
     * 构建下载完成通知。
     */
    @JvmStatic
    fun buildCompletedNotification(
        context: Context,
        smallIcon: Int,
        channelId: String,
        contentIntent: PendingIntent?,
        message: String?,
    ): Notification {
        val builder = newNotificationBuilder2(
            context, smallIcon, channelId, contentIntent, message, R.string.exo_download_completed
        )
        return builder.build()
    }

    /**
     * 创建通知构建器并设置小图标；
     * textRes、contentIntent 与 message 仅在提供时才应用。
     */
    private fun newNotificationBuilder2(
        context: Context,
        smallIcon: Int,
        channelId: String,
        contentIntent: PendingIntent?,
        message: String?,
        textRes: Int,
    ): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
        // The three optional parts are applied only when given, so the failed and completed
        // builders differ solely in the string resource they pass.
        if (textRes != NO_STRING_RES) {
            builder.m(context.resources.getString(textRes))
        }
        if (contentIntent != null) {
            builder.k(contentIntent)
        }
        if (message != null) {
            builder.setStyle(NotificationCompat.c_2().h(message))
        }
        return builder
    }
}
