/*
 * Forwards both contract calls to the library's StartIntentSenderForResult, so this type can stand
 * wherever that contract is expected.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** Kind 1: ActivityResultContracts.StartIntentSenderForResult, the contract Play's update flow is started with. */
class ResultContract(val kind: Int) : ActivityResultContract<IntentSenderRequest, ActivityResult>() {
    private val contract = ActivityResultContracts.StartIntentSenderForResult()

    /**
     * The wrapped contract packs the IntentSenderRequest into an intent that the activity-result
     * registry launches as an intent sender.
     */
    override fun createIntent(context: Context, input: IntentSenderRequest): Intent = contract.createIntent(context, input)

    /**
     * The result code and data intent come back wrapped in an ActivityResult, unchanged and with
     * no check of the code.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = contract.parseResult(resultCode, intent)
}
