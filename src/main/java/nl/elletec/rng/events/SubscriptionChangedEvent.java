package nl.elletec.rng.events;

import nl.elletec.rng.follow.data.entity.FollowChannel2;

/**
 * A followed channel was removed from the subscription list.
 */
public class SubscriptionChangedEvent {
    private final FollowChannel2 subscription;

    public SubscriptionChangedEvent(FollowChannel2 subscription) {
        this.subscription = subscription;
    }

    public FollowChannel2 getSubscription() {
        return subscription;
    }
}
