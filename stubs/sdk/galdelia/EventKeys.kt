// Stand-in of the Galdelia attribution SDK's event keys (an outside SDK that can't be had): the keys under which
// AnalyticsTracker dedupes and queues events. The purchase fields that made the transaction keys are not in the tree,
// so each of those is one fixed key.
package unnamed

object EventKeys {
    @JvmStatic
    fun withValue(name: String, value: String?): String = "$name.$value"

    @JvmStatic
    fun withIntValue(value: Int, name: String): String = "$name.$value"

    @JvmStatic
    fun withSession(source: String?, sessionId: String): String = "$source.$sessionId"

    @JvmStatic
    fun transaction(): String = "eventNameTransaction"

    @JvmStatic
    fun transactionData(): String = "eventNameTransactionData"
}
