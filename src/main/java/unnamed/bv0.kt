package unnamed

/** Shrunk name of kotlin.enums.EnumEntries, as decompiled enums declare their entries. */
interface bv0<E> : List<E>
