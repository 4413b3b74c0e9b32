package unnamed

/** A shrunk library constant that AppHelper makes with [kind]; nothing else reads it. */
class KeyedProvider(val kind: Int)
