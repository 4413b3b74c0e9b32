package unnamed

import kotlin.enums.EnumEntries

/** The entries of a decompiled Java enum: the Kotlin standard library's [EnumEntries] under its shrunk name. */
class EnumEntryList<E : Enum<E>>(entries: EnumEntries<E>) : bv0<E>, List<E> by entries
