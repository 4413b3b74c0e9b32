// Stand-in of the splitting iterator of Google Mobile Ads' bundled copy of Guava's Splitter (the SDK is not served
// here): the pieces of input between matches of the separator, empty pieces included, in order. kind is R8's id of
// the merged class.
package unnamed

@Suppress("UNUSED_PARAMETER")
class MatchIterator(strategy: SplitStrategy, regex: PatternMatcher, input: CharSequence, kind: Int) :
    Iterator<String> by regex.separator.split(input, -1).iterator()
