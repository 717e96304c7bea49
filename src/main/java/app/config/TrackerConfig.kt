package app.config

/** The settings of one event tracker (app.tracking.base.BaseEventTracker): where and under which key it reports. */
data class TrackerConfig(val key: String, val endpoint: String)
