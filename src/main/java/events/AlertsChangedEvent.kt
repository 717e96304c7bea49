package events

/** Posted after an alert suggestion row subscribes to alerts. */
class AlertsChangedEvent
