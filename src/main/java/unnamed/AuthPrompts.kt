package unnamed

import android.content.Context

/** What the app shows when a screen finds the user's session gone. */
object AuthPrompts {
    /** The sign-in screen, when there is a context to open it from. */
    @JvmStatic
    fun showSignInRequired(context: Context?) {
        if (context != null) Navigation.openSignIn(context)
    }
}
