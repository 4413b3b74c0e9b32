package unnamed

import com.drarovel.shortplay.api.v1.EventType

/** Event types EventOutbox sends ahead of the rest. */
object EventTypeSets {
    /** Install, identity changes and deep links: sent before anything else, on their own. */
    @JvmField
    val urgentTypes: Set<Int> = setOf(
        EventType.EVENT_TYPE_INSTALL,
        EventType.EVENT_TYPE_REGISTER,
        EventType.EVENT_TYPE_LOGIN,
        EventType.EVENT_TYPE_LOGOUT,
        EventType.EVENT_TYPE_DEEP_LINK,
    ).mapTo(LinkedHashSet()) { it.value }

    /** Watch events: sent before page, click and ad events when no urgent event waits. */
    @JvmField
    val preferredTypes: Set<Int> = setOf(
        EventType.EVENT_TYPE_PLAY_START,
        EventType.EVENT_TYPE_PLAY_END,
        EventType.EVENT_TYPE_PLAY_COMPLETE,
    ).mapTo(LinkedHashSet()) { it.value }
}
