package unnamed

/** Whether watch progress is read and kept: true while there is a session. */
typealias EnabledCheck = () -> Boolean
