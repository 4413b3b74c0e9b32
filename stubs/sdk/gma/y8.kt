// Stand-in of Google Mobile Ads' bundled media format builder (its copy of a track Format.Builder; the SDK is not
// served here): the setter and fields TypedDelegate's caption-descriptor kind fills in. d is the language, I the
// accessibility channel, o the initialization data.
package com.google.android.gms.internal.ads

class y8 {
    @JvmField
    var d: String? = null

    @JvmField
    var I: Int = -1

    @JvmField
    var o: List<*>? = null

    /** Sets the sample MIME type; the stand-in does not keep it. */
    @Suppress("UNUSED_PARAMETER")
    fun c(mimeType: String?): y8 = this
}
