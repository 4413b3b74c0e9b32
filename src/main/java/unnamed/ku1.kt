/*
 * Initializes the default Firebase app for the context and returns its nullable result unchanged.
 */
package unnamed

import android.content.Context
import com.google.firebase.FirebaseApp

/** Shrunk name of FirebaseApp.initializeApp. */
object ku1 {
    @JvmStatic
    fun a(context: Context): FirebaseApp? = FirebaseApp.initializeApp(context)
}
