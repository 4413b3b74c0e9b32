// Stand-in of a Google Mobile Ads lambda class (the SDK is not served here): R8 merged several of the SDK's lambdas
// into it and kind picks one; TypedDelegate passes kinds 14 and 17 to a PrefsHolder.
package unnamed

@Suppress("UNUSED_PARAMETER")
class SelectorLambda(kind: Int)
