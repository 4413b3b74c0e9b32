package unnamed

/** The watch pager's episode paging as its page reads it: the retry of its episode, and whether it is offered (not while the episode asks for sign-in). */
class EpisodePaging(@JvmField val continueAction: () -> Unit, @JvmField val canLoadNext: Boolean)
