package unnamed

/** What search sends about the viewer: the locale of the texts and the region. */
class RequestParams(private val localeProvider: () -> String, val region: String) {
    fun locale(): String = localeProvider()
}
