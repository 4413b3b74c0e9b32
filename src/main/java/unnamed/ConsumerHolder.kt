package unnamed

import androidx.core.util.Consumer

/** A holder of a consumer that DispatchRunnable kind 11 hands an item on another thread. */
interface ConsumerHolder {
    val consumer: Consumer<ConsumedItem>
}

/** The item handed to ConsumerHolder.consumer. No member of it is used. */
interface ConsumedItem
