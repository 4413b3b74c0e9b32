// Stand-in of the Galdelia attribution SDK's preferences holder (an outside SDK that can't be had): the SDK's own
// preferences file and the one executor that works on it. kind is R8's id of the merged class; AnalyticsTracker
// builds kind 11. TypedDelegate's Mobile Ads provider builds kind 4 with two of that SDK's lambdas, for a Mobile Ads
// class of the same name; the stand-in gives it the same file and executor. (AdWebViewBridge, not in the build, uses
// the name for the Mobile Ads class too.)
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Suppress("UNUSED_PARAMETER")
class PrefsHolder(context: Context, kind: Int) {
    constructor(context: Context, kind: Int, first: SelectorLambda, second: SelectorLambda) : this(context, kind)

    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("galdeliaPreferences", Context.MODE_PRIVATE)

    @JvmField
    val executor: ExecutorService = EXECUTOR

    private companion object {
        val EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor()
    }
}
