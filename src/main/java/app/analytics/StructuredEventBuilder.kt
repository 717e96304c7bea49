package app.analytics

/** A structured analytics event: category, action, label, sub action and value, with the payloads sent along. */
class StructuredEventBuilder(val category: String, val action: String) {
    var label: String? = null
        private set
    var subAction: String? = null
        private set
    var value: Double? = null
        private set

    /** One slot per payload schema; a slot is null when its schema is not in use. */
    val payloads: MutableList<AnalyticsPayload?> = mutableListOf()

    fun label(label: String) = apply { this.label = label }

    fun subAction(subAction: String) = apply { this.subAction = subAction }

    fun value(value: Double) = apply { this.value = value }
}
