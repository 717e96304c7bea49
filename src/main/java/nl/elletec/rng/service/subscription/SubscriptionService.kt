package nl.elletec.rng.service.subscription

import android.content.Context

/**
 * The older graph's subscription service (ServiceModule.provideSubscriptionService). Nothing in the
 * program calls a member of it: push subscriptions run through app.subscriptions.SubscriptionManager
 * and the follow service.
 */
class SubscriptionService(val context: Context)
