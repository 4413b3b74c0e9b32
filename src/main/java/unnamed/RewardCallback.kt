/*
 * Acts as a rewarded-ad reward listener or as a completion listener for a push token task,
 * depending on which constructor built it. Each listener method casts the shared fields back to
 * the types its own constructor stored, so calling the other variant's method throws
 * ClassCastException.
 */
package unnamed

import android.content.Context
import android.os.Handler
import com.melvivo.play.feature.analytics.JoyAnalytics
import com.melvivo.play.feature.backend.RewardResumer
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.jvm.internal.Ref.BooleanRef

// Serves two uses: the push token variant keeps a handler, timeout task and context in the shared slots,
// the rewarded ad variant keeps the result flag, placement and success callback there.
class RewardCallback : RewardEarnedListener, TaskCompletionListener {
    val first: Any
    val second: Any
    val third: Any
    /**
     * In the token variant this is the once-flag shared with the timeout; in the rewarded variant
     * it is the reward-earned flag.
     */
    val done: BooleanRef
    val callback: CallbackBase

    constructor(
        handler: Handler,
        timeoutTask: TokenTimeoutTask,
        messaging: FirebaseMessaging,
        context: Context,
        done: BooleanRef,
        onResult: BooleanCallback
    ) {
        this.first = handler
        this.second = timeoutTask
        this.third = context
        this.done = done
        this.callback = onResult
    }

    override fun onRewardEarned(reward: RewardItemInfo?) {
        val placement = second as String
        val resultDelivered = first as BooleanRef
        val onSuccess = third as RewardResumer
        val onFailure = callback as RewardResumer
        // The reward is marked as earned before the outcome is delivered; invokeOnce on
        // resultDelivered delivers success only if no outcome was delivered before.
        done.element = true
        JoyAnalytics.logAdEvent(29, "rewarded", placement, null, 8)
        AppHelper.invokeOnce(resultDelivered, onSuccess, onFailure, true)
    }

    override fun onComplete(task: PendingTask) {
        val handler = first as Handler
        val timeoutTask = second as TokenTimeoutTask
        val context = third as Context
        val onResult = callback as BooleanCallback
        // The pending timeout is removed first so that it cannot fire after a real result.
        handler.removeCallbacks(timeoutTask)
        val result = runCatching {
            val token = task.result as String?
            if (token == null || token.isBlank()) {
                throw IllegalStateException("Check failed.")
            }
            PushManager.saveToken(context, token)
            Unit
        }
        val success = result.isSuccess
        // The flag is shared with the timeout task, so a result that arrives after the timeout
        // reported is dropped.
        if (!done.element) {
            done.element = true
            onResult.invoke(success)
        }
    }

    /**
     * Argument order differs from the slot layout: placement goes to second, resultDelivered to
     * first and onSuccess to third.
     */
    constructor(
        done: BooleanRef,
        placement: String,
        resultDelivered: BooleanRef,
        onSuccess: RewardResumer,
        onFailure: RewardResumer
    ) {
        this.done = done
        this.second = placement
        this.first = resultDelivered
        this.third = onSuccess
        this.callback = onFailure
    }

}
