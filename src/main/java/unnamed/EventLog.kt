package unnamed

/** The app's event log: one line per event, tagged. */
object EventLog {
    @JvmStatic
    fun record(tag: String, value: Any?) {
        BillingTrace.log(tag, LogText.clean(value?.toString()))
    }
}
