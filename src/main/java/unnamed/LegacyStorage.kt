package unnamed

import android.content.Context
import android.content.SharedPreferences

/** Where a started OAuth sign-in keeps its provider, state, start time and PKCE verifier until the callback. */
class LegacyStorage(context: Context) {
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("oauth_pending", Context.MODE_PRIVATE)
}
