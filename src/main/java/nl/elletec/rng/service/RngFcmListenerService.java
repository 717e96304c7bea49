package nl.elletec.rng.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.a1_2;

import com.google.firebase.messaging.m0_2;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import nl.elletec.rng.activity.BaseActivity;
import nl.elletec.rng.splash.LoadActivity;
import nl.elletec.rtlnieuws.R;

import xt.a_2;

import app.subscriptions.b_2;

/**
 * While BaseActivity.resumed is set, a pushed message becomes a local broadcast. Otherwise it
 * becomes a system notification plus a group summary.
 */
public class RngFcmListenerService extends HiltFcmService {
    protected b_2 endpointClient;
    protected an.u_2 dataClient;
    protected AppConfig appConfig;

    /**
     * Notification id 200 is reserved for the group summary, so message ids start at 201 and rise
     * by one per posted message.
     */
    private int id = 200;
    private androidx.core.app.w_2.e_2 summaryBuilder;

    /**
     * Returns the d() of the first group whose a() or b() equals the code. A null or unknown code
     * gets the generic name.
     */
    private String getChannelName(String channelCode) {
        List<a_2> alertChannelGroups = appConfig.getFollowChannelGroups();

        for (a_2 alertChannelGroup : alertChannelGroups) {
            if (alertChannelGroup.a().equals(channelCode) || alertChannelGroup.b().equals(channelCode)) {
                return alertChannelGroup.d();
            }
        }
        return getString(R.string.generic_notification_channel_name);
    }

    /**
     * A null code maps to "non_breaking_nb", a known code is kept, and any other code becomes
     * "generic_notification_channel". The result decides isBreaking.
     */
    private String resolveChannelCode(String channelCode) {
        if (channelCode == null) {
            return "non_breaking_nb";
        }

        List<a_2> alertChannelGroups = appConfig.getFollowChannelGroups();
        for (a_2 alertChannelGroup : alertChannelGroups) {
            if (alertChannelGroup.a().equals(channelCode) || alertChannelGroup.b().equals(channelCode)) {
                return channelCode;
            }
        }
        return "generic_notification_channel";
    }

    @Override
    public void q(m0_2 remoteMessage) {
        // Every key and value is logged as received.
        Map<String, String> data = remoteMessage.x();

        rw.a_2.d("Message received");
        for (String key : data.keySet()) {
            rw.a_2.d(key + " : " + data.get(key));
        }

        final String itemId = data.get("id");
        final String title = data.get("title");
        final String summary = data.get("summary");
        final String imageUrl = data.get("imageUrl");
        final String url = data.get("url");
        final String channelCode = data.get("channel_code");
        // Both come from the same code. A null code gets the generic name but the non-breaking id.
        String channelName = getChannelName(channelCode);
        String channelId = resolveChannelCode(channelCode);

        // Channels ending in _nb and the generic channel are non-breaking
        final boolean isBreaking = !(channelId.endsWith("_nb")) && !(channelId.equals("generic_notification_channel"));

        // In the foreground, only the broadcast is sent. No image is loaded, no id is consumed and
        // nothing is posted.
        if (BaseActivity.resumed) {
            Intent localBroadcast = new Intent();
            localBroadcast.setAction("showInAppNotificationAction");
            localBroadcast.putExtra("title", title);
            localBroadcast.putExtra("channelName", channelName);
            localBroadcast.putExtra("summary", summary);
            localBroadcast.putExtra("url", url);
            localBroadcast.putExtra("isBreaking", isBreaking);
            w4.a_2.b(this).d(localBroadcast);
        } else {
            Bitmap image;
            // The launcher icon is used when there is no image URL or loading throws IOException.
            // Other exceptions propagate.
            if (imageUrl == null) {
                image = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            } else {
                try {
                    image = dataClient.k(imageUrl)
                            .o(new qr.a_2())
                            .f();
                } catch (IOException e) {
                    rw.a_2.g(e, "Error loading image for push : %s", imageUrl);
                    image = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                }
            }
            androidx.core.app.w_2.e_2 builder = new androidx.core.app.w_2.e_2(this, channelId)
                    .s(image)
                    .m(channelName)
                    .l(title)
                    .B(R.drawable.ic_notification_white)
                    .D(new androidx.core.app.w_2.c_2().i(channelName).h(title))
                    .f(true)
                    .n(1);

            Uri defaultRingtoneUri = null;
            // Only breaking messages get the custom sound. On O and later it is also set on the
            // channel.
            if (isBreaking) {
                defaultRingtoneUri = Uri.parse("android.resource://" + getPackageName() + "/2131951616");
                builder.C(defaultRingtoneUri);
            }

            final Intent intent = new Intent(this, LoadActivity.class);
            // Tapping the notification starts a fresh task at LoadActivity with the same extras
            // the broadcast carries.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("title", title);
            intent.putExtra("channelName", channelName);
            intent.putExtra("summary", summary);
            intent.putExtra("url", url);
            intent.putExtra("isBreaking", isBreaking);

            // The first message gets 201, then 202, 203 and so on. A posted message never reuses
            // the summary id 200.
            if (id == 200) {
                id = 201;
            } else {
                id++;
            }

            // Rebuilt for every message with the same group key as the item builder, so the items
            // stack under one summary.
            summaryBuilder = new androidx.core.app.w_2.e_2(this, "bundleChannelId")
                    .q("pushGroupId")
                    .r(true)
                    .B(R.drawable.ic_notification_white);

            // Keeps the low 28 bits of the clock, so the code is never negative. For example,
            // 0x12345678 becomes 0x2345678. FLAG_CANCEL_CURRENT replaces an older intent with an
            // equal code.
            int requestId = (int) (System.currentTimeMillis() & 0xfffffff);

            int pendingIntentFlags = PendingIntent.FLAG_CANCEL_CURRENT;
            // FLAG_IMMUTABLE exists from M onwards. Newer platform versions require a mutability
            // flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntentFlags |= PendingIntent.FLAG_IMMUTABLE;
            }

            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    requestId, intent,
                    pendingIntentFlags);

            builder.k(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                // Channels exist only on O and later. Creating an existing channel again does not
                // change its sound, so the sound set below applies only when the id is first
                // created.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CharSequence name = channelName;
                    if (isBreaking) {
                        // Breaking channels get a " Breaking" suffix, e.g. "Sport" becomes "Sport
                        // Breaking".
                        name = channelName + " Breaking";
                    }

                    NotificationChannel notificationChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
                    builder.q("pushGroupId");
                    if (defaultRingtoneUri != null) {
                        builder.n(Notification.PRIORITY_MAX);
                        notificationChannel.setSound(defaultRingtoneUri, new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build());
                    } else {
                        // Build notification without ringtone sound (Android > 7.1)
                        notificationChannel.setSound(null, null);
                    }

                    CharSequence bundlename = getResources().getString(R.string.channel_name_all_newsalerts);
                    NotificationChannel bundleChannel = new NotificationChannel("bundleChannelId", bundlename, NotificationManager.IMPORTANCE_LOW);

                    // The summary channel must exist before the summary is posted to it.
                    notificationManager.createNotificationChannel(bundleChannel);
                    notificationManager.createNotificationChannel(notificationChannel);

                    // The summary is posted only on O and later, and only when the message's
                    // channel is enabled.
                    if (isChannelEnabled(channelId)) {
                        notificationManager.notify((int) 200, summaryBuilder.c());
                    }
                }
                Notification notification = builder.c();
                // The item notification is posted whatever isChannelEnabled returns.
                notificationManager.notify(id, notification);
            }
        }
    }

    /**
     * Returns false when a1_2.d(this).a() is false. Below O it is otherwise true; on O and later
     * it is true unless the channel's importance is IMPORTANCE_NONE.
     */
    private boolean isChannelEnabled(String channelId) {
        boolean enabled;
        if (a1_2.d(this).a()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel appChannel = notificationManager.getNotificationChannel(channelId);
                enabled = appChannel.getImportance() == NotificationManager.IMPORTANCE_NONE ? false : true;
            } else {
                enabled = true;
            }
        } else {
            enabled = false;
        }
        return enabled;
    }

    @Override
    public void s(String newToken) {
        // The new token goes to endpointClient. Success and failure are only logged and nothing
        // retries.
        super.s(newToken);

        rw.a_2.d("New token %s", newToken);

        endpointClient.K(newToken, new b_2.n_2() {
            @Override
            public void a() {
                rw.a_2.d("Device registered as endpoint");
            }

            @Override
            public void b(String message) {
                rw.a_2.d("Error registering device as endpoint");
            }
        });
    }
}
