package unnamed

/** A request to show episode [number] of series [id] in the watch pager, with the title it is known by; null parts are unknown. */
data class JumpRequest(val id: String, val number: Int?, val title: String?)
