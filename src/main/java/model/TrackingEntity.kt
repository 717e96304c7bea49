package model

/** The key of a tracked entry, as TrackingDao.delete takes it. */
data class TrackingEntity(val key: String)
