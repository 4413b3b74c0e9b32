/*
 * Sets up the app's notification channels, checks whether a push token can be fetched, and stores
 * a token in app storage that is excluded from backups. Both initialize and requestToken call
 * createChannels first, so the channels exist before a token is requested. requestToken reports
 * one outcome through onResult, from whichever finishes first: the token task, a thrown exception
 * or a 30-second timeout posted on the main looper.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AtomicFile
import com.melvivo.play.R
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File

object PushManager {
    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /** At app start: the notification channels exist before any message arrives. */
    @JvmStatic
    fun initialize(context: Context) = createChannels(context)

    @JvmStatic
    fun createChannels(context: Context) {
        // Notification channels exist only from Android 8.0 (API 26) on, so older versions skip
        // channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)!!
            for ((id, nameRes) in listOf(
                "updates" to R.string.push_updates,
                "membership" to R.string.push_membership,
                "recommendations" to R.string.push_recommendations
            )) {
                ChannelApi.verify()
                manager.createNotificationChannel(NotificationChannel(id, context.getString(nameRes), NotificationManager.IMPORTANCE_DEFAULT))
            }
        }
    }

    @JvmStatic
    fun requestToken(context: Context) {
        val onResult: (Boolean) -> Unit = { }
        createChannels(context)
        // If no FirebaseApp is initialized, or notifications are off for the app, no token is
        // requested and false is reported at once.
        val hasAppCodes = FirebaseApp.getApps(context).isNotEmpty()
        if (!hasAppCodes || !areNotificationsEnabled(context)) {
            onResult(false)
            return
        }
        val handler = Handler(Looper.getMainLooper())
        // Set by whichever path finishes first, so onResult runs at most once per call.
        var done = false
        // Reports failure if no token arrives in time
        val timeout = Runnable {
            if (!done) {
                done = true
                onResult(false)
            }
        }
        // 30_000 ms means a token task still pending after 30 seconds reports false.
        handler.postDelayed(timeout, 30_000)
        try {
            val messaging = FirebaseApp.getInstance().get(FirebaseMessaging::class.java)
            // On success or failure, the pending timeout is removed and the task's success is
            // reported, unless the timeout has already fired.
            messaging.token.addOnCompleteListener { task ->
                handler.removeCallbacks(timeout)
                if (!done) {
                    done = true
                    onResult(task.isSuccessful)
                }
            }
        } catch (_: Exception) {
            handler.removeCallbacks(timeout)
            if (!done) { done = true; onResult(false) }
        }
    }

    @Synchronized
    fun saveToken(context: Context, token: String) {
        // A blank token leaves any earlier saved token in place.
        if (token.isBlank()) return
        val atomicFile = AtomicFile(File(context.noBackupFilesDir, "fcm-token"))
        // startWrite writes to a separate file, and finishWrite swaps it in, so readers see either
        // the old token or the complete new one.
        val stream = atomicFile.startWrite()
        try {
            stream.write(token.toByteArray())
            atomicFile.finishWrite(stream)
        } catch (e: Exception) {
            // failWrite discards the partial data and keeps the previous file, then the exception
            // goes on to the caller.
            atomicFile.failWrite(stream)
            throw e
        }
    }

}
