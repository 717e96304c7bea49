/*
 * Turns incoming push messages into either an in-app broadcast or a system notification, and
 * registers new push tokens with SubscriptionManager. onMessageReceived reads the data payload and
 * maps its channel code to a display name and a channel id through AppConfig's follow channel
 * groups. It then decides from that id whether the message is breaking. While BaseActivity.resumed
 * is true, the fields go out as a local broadcast. Otherwise a notification opens LoadActivity
 * with the same extras, and breaking messages get a custom sound. The static id counter gives each
 * message notification its own id, and a group summary is posted under id 200.
 */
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

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import nl.elletec.rng.activity.BaseActivity;
import nl.elletec.rng.splash.LoadActivity;
import nl.elletec.rtlnieuws.R;

import app.subscriptions.SubscriptionManager;

import nl.elletec.rng.follow.data.entity.ChannelCodeGroup;
import nl.elletec.rng.follow.data.models.FollowService;

import timber.log.Timber;

public class RngFcmListenerService extends HiltFcmService {
    /**
     * endpointClient registers new tokens, dataClient loads the large icon, and appConfig supplies
     * the channel groups.
     */
    protected SubscriptionManager endpointClient;
    protected Picasso dataClient;
    protected AppConfig appConfig;

    /** Set by the older graph's injector (RngFcmListenerService_MembersInjector); the service reads the fields above. */
    protected Picasso _picasso;
    protected FollowService _followService;
    protected ConfigService _configService;

    /**
     * Static, so all instances in the process share it, and it restarts at 200 with the process.
     * The first message gets 201, then 202 and so on, keeping clear of the summary's 200.
     */
    private static int id = 200;
    private NotificationCompat.Builder summaryBuilder;

    /**
     * Returns the title of the first group whose breaking or non-breaking code equals the code. A null or unknown code
     * gets the generic name.
     */
    private String getChannelName(String channelCode) {
        // Reparses the channel groups resource on each call; with resolveChannelCode that happens
        // twice per message. A null code matches no group, since equals(null) is false.
        List<ChannelCodeGroup> alertChannelGroups = appConfig.getFollowChannelGroups();

        for (ChannelCodeGroup alertChannelGroup : alertChannelGroups) {
            if (alertChannelGroup.getChannelCodeBreaking().equals(channelCode) || alertChannelGroup.getChannelCodeNonBreaking().equals(channelCode)) {
                return alertChannelGroup.getTitle();
            }
        }
        return getString(R.string.generic_notification_channel_name);
    }

    private String resolveChannelCode(String channelCode) {
        if (channelCode == null) {
            // A null code maps to non_breaking_nb, whose suffix makes the message non-breaking,
            // while getChannelName gives it the generic name.
            return "non_breaking_nb";
        }

        List<ChannelCodeGroup> alertChannelGroups = appConfig.getFollowChannelGroups();
        for (ChannelCodeGroup alertChannelGroup : alertChannelGroups) {
            if (alertChannelGroup.getChannelCodeBreaking().equals(channelCode) || alertChannelGroup.getChannelCodeNonBreaking().equals(channelCode)) {
                return channelCode;
            }
        }
        // Unknown codes fall back to the generic channel id; known codes are used unchanged as the
        // channel id.
        return "generic_notification_channel";
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();

        Timber.d("Message received");
        for (String key : data.keySet()) {
            Timber.d(key + " : " + data.get(key));
        }

        final String itemId = data.get("id");
        final String title = data.get("title");
        final String summary = data.get("summary");
        final String imageUrl = data.get("imageUrl");
        final String url = data.get("url");
        final String channelCode = data.get("channel_code");
        String channelName = getChannelName(channelCode);
        // Example: a known code "x_nb" stays "x_nb" and is non-breaking; an unknown code becomes
        // generic_notification_channel, also non-breaking; a known code without the suffix is
        // breaking.
        String channelId = resolveChannelCode(channelCode);

        // Channels ending in _nb and the generic channel are non-breaking
        final boolean isBreaking = !(channelId.endsWith("_nb")) && !(channelId.equals("generic_notification_channel"));

        // While an activity is resumed, no system notification is posted; the app gets the fields
        // as a broadcast with action showInAppNotificationAction.
        if (BaseActivity.resumed) {
            Intent localBroadcast = new Intent();
            localBroadcast.setAction("showInAppNotificationAction");
            localBroadcast.putExtra("title", title);
            localBroadcast.putExtra("channelName", channelName);
            localBroadcast.putExtra("summary", summary);
            localBroadcast.putExtra("url", url);
            localBroadcast.putExtra("isBreaking", isBreaking);
            LocalBroadcastManager.getInstance(this).sendBroadcast(localBroadcast);
        } else {
            Bitmap image;
            if (imageUrl == null) {
                image = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            } else {
                try {
                    // Picasso's get() loads synchronously, which works because onMessageReceived
                    // runs off the main thread. An IOException falls back to the launcher icon.
                    image = dataClient.load(imageUrl)
                            .get();
                } catch (IOException e) {
                    Timber.e(e, "Error loading image for push : %s", imageUrl);
                    image = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                }
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                    .setLargeIcon(image)
                    .setContentTitle(channelName)
                    .setContentText(title)
                    .setSmallIcon(R.drawable.ic_notification_white)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(channelName).bigText(title))
                    .setAutoCancel(true)
                    .setPriority(1);

            Uri defaultRingtoneUri = null;
            if (isBreaking) {
                // Points at the thunder raw resource in this package. Only breaking messages get
                // it, and on O and later the channel's sound, set below, takes over.
                defaultRingtoneUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.thunder);
                builder.setSound(defaultRingtoneUri);
            }

            final Intent intent = new Intent(this, LoadActivity.class);
            // NEW_TASK is needed to start an activity from a service; CLEAR_TASK drops the
            // existing task so LoadActivity starts fresh.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("title", title);
            intent.putExtra("channelName", channelName);
            intent.putExtra("summary", summary);
            intent.putExtra("url", url);
            intent.putExtra("isBreaking", isBreaking);

            if (id == 200) {
                id = 201;
            } else {
                id++;
            }

            summaryBuilder = new NotificationCompat.Builder(this, "bundleChannelId")
                    .setGroup("pushGroupId")
                    .setGroupSummary(true)
                    .setSmallIcon(R.drawable.ic_notification_white);

            // Example: the millisecond clock masked to its low 28 bits gives a non-negative int.
            // Distinct request codes keep PendingIntents apart, and FLAG_CANCEL_CURRENT replaces
            // one that has an equal code.
            int requestId = (int) (System.currentTimeMillis() & 0xfffffff);

            int pendingIntentFlags = PendingIntent.FLAG_CANCEL_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // FLAG_IMMUTABLE exists only from API 23 (M); it stops the receiver from altering
                // the intent's extras.
                pendingIntentFlags |= PendingIntent.FLAG_IMMUTABLE;
            }

            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    requestId, intent,
                    pendingIntentFlags);

            builder.setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                // Channels exist only from O. Below O, neither the channels nor the summary are
                // created, and only the message notification is posted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CharSequence name = channelName;
                    if (isBreaking) {
                        name = channelName + " Breaking";
                    }

                    // Creating a channel whose id already exists does not change its importance or
                    // sound, so these settings apply only the first time a channel id is created.
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
                    builder.setGroup("pushGroupId");
                    if (defaultRingtoneUri != null) {
                        builder.setPriority(Notification.PRIORITY_MAX);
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

                    notificationManager.createNotificationChannel(bundleChannel);
                    notificationManager.createNotificationChannel(notificationChannel);

                    // The summary always uses id 200, so each message replaces the previous
                    // summary instead of adding a new one.
                    if (isChannelEnabled(channelId)) {
                        notificationManager.notify(200, summaryBuilder.build());
                    }
                }
                Notification notification = builder.build();
                // Each message gets a new id, so notifications accumulate instead of replacing
                // each other.
                notificationManager.notify(id, notification);
            }
        }
    }

    /**
     * Returns false when notifications are off for the app. Below O it is otherwise true; on O and later
     * it is true unless the channel's importance is IMPORTANCE_NONE.
     */
    private boolean isChannelEnabled(String channelId) {
        boolean enabled;
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel appChannel = notificationManager.getNotificationChannel(channelId);
                // getNotificationChannel would return null for an unknown id; here
                // onMessageReceived has just created the channel before calling.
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
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);

        Timber.d("New token %s", newToken);

        // Both outcomes are only logged; there is no retry.
        endpointClient.createEndpoint(newToken, new SubscriptionManager.ActionCallback() {
            @Override
            public void onSuccess() {
                Timber.d("Device registered as endpoint");
            }

            @Override
            public void onError(String message) {
                Timber.d("Error registering device as endpoint");
            }
        });
    }
}
