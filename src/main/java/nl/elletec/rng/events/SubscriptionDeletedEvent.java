/*
 * Carries the FollowSub subscription this event concerns; the reference is stored as given and
 * returned by getSubscription.
 */
package nl.elletec.rng.events;

import nl.elletec.rng.follow.data.entity.FollowSub;

public class SubscriptionDeletedEvent {

    private FollowSub _subscription;

    public SubscriptionDeletedEvent(final FollowSub subscription) {
        _subscription = subscription;
    }

    public FollowSub getSubscription() {
        return _subscription;
    }

}
