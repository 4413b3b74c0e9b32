// Stand-in of Google Mobile Ads' bundled media Format (the SDK is not served here): the closed-caption track format
// TypedDelegate builds from a y8 builder for each caption service descriptor.
package unnamed

import com.google.android.gms.internal.ads.y8

@Suppress("UNUSED_PARAMETER")
class CaptionFormat(builder: y8)
