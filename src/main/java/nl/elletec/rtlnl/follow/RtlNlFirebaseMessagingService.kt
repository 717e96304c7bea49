/*
 * Turns incoming push data messages into notifications that open MainActivity, and registers
 * refreshed push tokens through the follow repository. onMessageReceived reads the data map and
 * records an analytics click event. It then works out the channel group and whether the push is
 * breaking, and loads an image with an authorization header. Last it builds the notification and
 * its tap intent, and on Android 8+ also its channel and a low-importance bundle channel. Each
 * message is posted under a fresh time-based id kept in notificationId, while the group summary is
 * posted under id 200.
 */
package nl.elletec.rtlnl.follow

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import analytics.AnalyticsService
import com.bumptech.glide.Glide
import com.google.firebase.messaging.RemoteMessage
import ct.d1_2
import ct.o0_2
import ct.w2_2
import debug.DebugHelper
import kotlinx.coroutines.launch
import messaging.BaseMessagingService
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.MainActivity
import nl.elletec.rtnl.core.model.notification.ChannelCodeGroup
import p4.p_2
import p4.t_2
import repository.FollowRepository
import tracking.AnalyticsEvent
import tracking.AnalyticsSource
import tracking.BannerType
import tracking.EventAction
import tracking.EventOrigin
import tracking.EventScreen
import tracking.EventType

class RtlNlFirebaseMessagingService : BaseMessagingService() {

    /**
     * Rebuilt on every message and read back only when the group summary is posted under id 200.
     */
    var bundleNotificationBuilder: p_2.e_2? = null
    /**
     * Starts at 200 and is overwritten on each message with a masked timestamp. It serves as both
     * the notification id and the PendingIntent request code.
     */
    var notificationId = 200
    val coroutineScope = o0_2.a(w2_2.b().W(d1_2.b()))

    /**
     * Called only after onMessageReceived has registered the channel, so looking it up by id finds
     * the channel that was just created.
     */
    fun isChannelEnabled(channelId: String): Boolean {
        val nm = t_2.f(this)

        // Check if notifications are enabled for the app at a high level
        if (!nm.a()) return false

        // On Android versions <8 we can return at this point
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Check if the notifications channel is enabled
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // IMPORTANCE_NONE means the user has switched this channel off.
            if (notificationManager.getNotificationChannel(channelId).importance == NotificationManager.IMPORTANCE_NONE) {
                return false
            }
        }
        return true
    }

    /**
     * A null url becomes an empty string in the event source but stays null as the link label.
     */
    fun trackPushClick(url: String?, title: String?) {
        analyticsService.track(
            analyticsEvent = AnalyticsEvent(
                type = EventType.INTERACTION,
                eventSource = AnalyticsSource.Url(url.orEmpty()),
                screen = EventScreen.INDEX,
                action = EventAction.CLICK,
                origin = EventOrigin.PUSH_NOTIFICATION,
                linkLabel = url,
                linkText = title,
                bannerType = BannerType.NORMAL_BANNER,
            ),
        )
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val dataMap: Map<String, String> = message.data

        // Data attribute
        val id = dataMap["id"]
        val itemId = dataMap["itemId"]
        val type = dataMap["type"]
        val title = dataMap["title"]
        val summary = dataMap["summary"]
        val imageUrl = dataMap["imageUrl"]
        val videoUuid = dataMap["videoUuid"]
        val url = dataMap["url"]
        // A missing channel_code falls back to the generic channel, and the generic channel never
        // counts as breaking.
        var channelCode = dataMap["channel_code"] ?: "generic_notification_channel"

        trackPushClick(url, title)

        // The lookup uses the raw code, before any suffix is added below. An unknown code gives
        // null, so the push is not breaking and the channel name falls back to the generic string.
        val channel = ChannelCodeGroup.getChannelFromChannelCode(channelCode)
        // Channels ending in _nb and the generic channel are not breaking
        val isBreaking =
            channel != null && !channelCode.endsWith("_nb") && channelCode != "generic_notification_channel"
        // Without an imageUrl the launcher icon is used. With one, the download sends a Basic
        // Authorization header built from debugHelper's credentials.
        val bitmapImage = if (imageUrl == null) {
            BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        } else {
            val header = wj.j_2.a_2()
            header.a(
                "Authorization",
                "Basic ${debugHelper.getCredentials()}",
            )
            val glideUrl = wj.g_2(imageUrl, header.c())
            try {
                Glide.t(this).b()
                    .z0(glideUrl)
                    .e0(19000)
                    .D0()
                    .get()
            } catch (e: Exception) {
                // Any exception while loading is logged, and the launcher icon is used in place of
                // the image.
                j40.a_2.a.d(e, "Error loading image for push : %s", imageUrl)
                BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            }
        }
        val genericName = when (channel) {
            ChannelCodeGroup.TV -> "Example Media"
            ChannelCodeGroup.BOULEVARD -> "Example Media Showbiz"
            else -> "Example Media News"
        }
        // Boulevard breaking notifications use a separate channel id
        if (channelCode == ChannelCodeGroup.BOULEVARD.channelCodeBreaking) {
            // This runs after isBreaking and the channel lookup, so those use the original code,
            // while the posted channel id and the isChannelEnabled check use the suffixed one.
            channelCode += "_2"
        }
        val builder = p_2
            .e_2(this, channelCode)
            .l(title)
            .m(genericName)
            .s(bitmapImage)
            .A(R.drawable.ic_notification_rtl)
            .C(p_2.c_2().h(title))
            .i(q4.b_2.getColor(this, R.color.rtl_news_color))
            .f(true)
            .n(1)

        // Only breaking pushes get a sound: boulevard uses its own raw resource, and every other
        // group uses thunder.
        val uri =
            if (isBreaking) {
                if (channel == ChannelCodeGroup.BOULEVARD) {
                    Uri.parse("android.resource://$packageName/${R.raw.boulevard}")
                } else {
                    Uri.parse("android.resource://$packageName/${R.raw.thunder}")
                }
            } else {
                null
            }
        uri?.let {
            builder.B(it)
        }

        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and clears any
        // existing one. itemId takes precedence over id.
        val extras = Intent(this, MainActivity::class.java)
        extras.flags = (
            Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        extras.putExtra("id", itemId ?: id)
        extras.putExtra("type", type)
        extras.putExtra("url", url)
        videoUuid?.let {
            extras.putExtra("videoUuid", videoUuid)
        }

        bundleNotificationBuilder = p_2.e_2(this, "bundleChannelId")
            .q("pushGroupId")
            .r(true)
            .i(q4.b_2.getColor(this, R.color.rtl_news_color))
            .A(R.drawable.ic_notification_rtl)
            .f(true)
        // toInt keeps the low 32 bits and the mask keeps the low 28, so the id is never negative.
        // For example, millis 0x123456789 gives 0x23456789, and masking gives 0x03456789.
        val timestamp = System.currentTimeMillis().toInt() and 0xfffffff
        this.notificationId = timestamp
        // Create the PendingIntent as immutable
        val pendingIntentMutabilityFlag = PendingIntent.FLAG_IMMUTABLE
        // Using notificationId as the request code gives each notification its own PendingIntent.
        // CANCEL_CURRENT replaces an existing PendingIntent with the same code and matching
        // intent.
        val alarmPendingIntent = PendingIntent.getActivity(
            this@RtlNlFirebaseMessagingService,
            notificationId,
            extras,
            pendingIntentMutabilityFlag
                or PendingIntent.FLAG_CANCEL_CURRENT,
        )
        builder.k(alarmPendingIntent)

        val notificationManager = t_2.f(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel name is the group's enum name or the generic string, with " Breaking"
            // added for breaking pushes.
            val name = (channel?.name ?: getString(R.string.generic_notification_channel_name))
                .let {
                    if (isBreaking) {
                        "$it Breaking"
                    } else {
                        it
                    }
                }
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(channelCode, name, importance)

            builder
                .q("pushGroupId")
            // On Android 8+ the channel carries the sound, so breaking channels get the raw
            // resource here and the others are created silent.
            if (uri != null) {
                builder.n(2)
                mChannel.setSound(
                    uri,
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build(),
                )
            } else {
                mChannel.setSound(null, null)
            }

            val name2 = resources.getString(R.string.channel_name_all_newsalerts)

            // Bundle channel
            notificationManager.d(
                NotificationChannel(
                    "bundleChannelId",
                    name2,
                    NotificationManager.IMPORTANCE_LOW,
                ),
            )

            // Both channels are registered before posting and before isChannelEnabled, which looks
            // the channel up by id.
            notificationManager.d(mChannel)

            // The summary is posted only on Android 8+ and only when isChannelEnabled passes for
            // the suffixed channel code.
            if (isChannelEnabled(channelCode)) {
                // Group summary notification
                bundleNotificationBuilder?.let { notificationManager.h(200, it.c()) }
            }
        }
        // The message notification is posted on every Android version, whether or not the summary
        // was posted.
        val notification = builder.c()

        // Show the notification under a time-based id
        notificationManager.h(notificationId, notification)
        notificationManager.e("boulevard")
    }

    @ds.a_2
    lateinit var followRepository: FollowRepository

    @ds.a_2
    lateinit var analyticsService: AnalyticsService

    @ds.a_2
    lateinit var debugHelper: DebugHelper

    /**
     * Registration runs in coroutineScope, so onNewToken returns without waiting for the
     * repository.
     */
    override fun onNewToken(token: String) {
        // Register the new token in the background
        coroutineScope.launch {
            followRepository.registerToken(token)
        }
    }

    companion object
}
