// Stand-in of the separator pattern of Google Mobile Ads' bundled copy of Guava's Splitter (the SDK is not served
// here): a java.util.regex pattern.
package unnamed

import java.util.regex.Pattern

class PatternMatcher(@JvmField val separator: Pattern)
