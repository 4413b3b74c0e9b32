// Stand-in of the split strategy of Google Mobile Ads' bundled copy of Guava's Splitter (the SDK is not served here,
// and Guava's own strategy is private): splits input around matches of a pattern.
package unnamed

interface SplitStrategy {
    fun iterateMatches(regex: PatternMatcher, input: CharSequence): Iterator<String>
}
