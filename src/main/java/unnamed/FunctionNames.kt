package unnamed

// Shrunk names of Kotlin function types.

typealias Function1Lambda = (Any?) -> Any?
typealias UnaryFunction = (Any?) -> Any?
