package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melvivo.play.SignInActivity

/** Opens the app's screens from code that has only a context. */
object Navigation {
    /** The sign-in screen, which returns to the screen that asked once the user is signed in or closes it. */
    @JvmStatic
    fun openSignIn(context: Context) {
        val intent = Intent(context, SignInActivity::class.java).putExtra("return_to_main", true)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
