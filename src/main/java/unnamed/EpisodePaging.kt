package unnamed

/** The watch pager's episode paging as its page reads it: the way to load further episodes, and whether there are any. */
class EpisodePaging(@JvmField val continueAction: () -> Unit, @JvmField val canLoadNext: Boolean)
