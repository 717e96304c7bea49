package events

/** Posted when a puzzle item of the puzzle row is tapped; carries no item data. */
class AlertsDialogEvent
