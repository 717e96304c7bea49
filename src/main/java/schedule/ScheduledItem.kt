package schedule

import java.util.Date

/**
 * Holds an item together with its scheduling data.
 * @param T Type of the item.
 * @property priority The priority of the item.
 * @property scheduledTime The time the item is scheduled for.
 * @property retryCount The number of retries.
 */
class ScheduledItem<T>(
    val item: T,
    var priority: Int,
    var scheduledTime: Date,
    var retryCount: Int,
)
