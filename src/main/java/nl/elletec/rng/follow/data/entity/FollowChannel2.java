package nl.elletec.rng.follow.data.entity;

import java.util.Date;

import io.msgs.v2.entity.Channel;
import io.msgs.v2.entity.Subscription;

/**
 * A followed channel as kept in the follow list (stored as JSON with Gson): its code, name and
 * type, and when it last sent a notification.
 */
public class FollowChannel2 {
    private String code;
    private String name;
    private String type;
    private Date lastUpdate;

    public static FollowChannel2 fromSubscription(Subscription subscription) {
        FollowChannel2 channel2 = new FollowChannel2();
        Channel channel = subscription.getChannel();
        if (channel != null) {
            channel2.code = channel.getCode();
            channel2.name = channel.getName();
            channel2.type = channel.getData() != null ? channel.getData().optString("type", "") : "";
            channel2.lastUpdate = channel.getLastNotificationAt();
        }
        return channel2;
    }

    /**
     * The same channels as the old follow service (FollowService) hands them out, as FollowSub.
     */
    public static FollowChannel2[] fromFollowSubs(FollowSub[] subs) {
        FollowChannel2[] channels = new FollowChannel2[subs.length];
        for (int i = 0; i < subs.length; i++) {
            channels[i] = new FollowChannel2();
            channels[i].code = subs[i].getCode();
            channels[i].name = subs[i].getName();
            channels[i].type = subs[i].getType();
            channels[i].lastUpdate = subs[i].getLastNotificationAt();
        }
        return channels;
    }

    public String getCode() {
        return code;
    }

    public String getChannelId() {
        return code;
    }

    public String getName() {
        return name != null ? name : code;
    }

    public String getTitle() {
        return getName();
    }

    public String getType() {
        return type;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }
}
