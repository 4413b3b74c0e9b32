package unnamed

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult

/** Kind 9: the result of Play's update flow; a flow not finished is logged and the app goes on. */
class ViewModelLambda(private val model: AppUpdateViewModel, val kind: Int) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            Log.d("PlayAppUpdate", "Play update flow ended with result ${result.resultCode}")
        }
    }
}
