package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

// Names under which RewardCallback's push-token variant refers to its callbacks.

/** A callback told whether saving the push token succeeded. */
interface BooleanCallback : CallbackBase {
    fun invoke(success: Boolean)
}

/** The runnable that gives up on the push token. */
typealias TokenTimeoutTask = Runnable

typealias TaskCompletionListener = OnCompleteListener<Any?>

typealias PendingTask = Task<Any?>
