package unnamed

/**
 * What the billing screens show: whether billing work is running, and a revision that goes up each
 * time the backend granted settled purchases, so screens reload the membership.
 */
data class BillingUiState(
    @JvmField val loading: Boolean = false,
    val purchaseRevision: Long = 0L,
) {
    val isBusy: Boolean
        get() = loading
}
