/*
 * Builds the messaging service through Robolectric, hands it RemoteMessage objects made from
 * Bundles shaped like the ones the host delivers, and inspects the notification manager's shadow.
 * The first test follows a series message through to tapping its content intent: it starts
 * MainActivity with that intent and checks that the series detail opens and the pending deep link
 * is cleared. The second covers the fallbacks for an unknown channel, a missing title and a
 * missing event id. The third checks that a new token is written to a file in noBackupFilesDir.
 */
package com.melvivo.play.feature.notifications

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.melvivo.play.MainActivity
import com.melvivo.play.ShortJoyApp
import com.melvivo.play.testing.Semantics
import com.melvivo.play.testing.StandIns
import java.io.File
import java.time.Duration
import com.melvivo.play.testing.runUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DeepLinkBus

@RunWith(RobolectricTestRunner::class)
class AstraMessagingServiceTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShortJoyApp
    private val notifications get() = app.getSystemService(NotificationManager::class.java)

    /** The service as the host starts it, handed a message as the host delivers one. */
    private fun deliver(vararg data: Pair<String, String>): AstraMessagingService {
        val service = Robolectric.buildService(AstraMessagingService::class.java).create().get()
        val extras = Bundle().apply {
            // The message id and sender keys are set on every message. The second test shows that
            // this id becomes the notification tag when no event_id is given.
            putString("google.message_id", "0:1700000000000000%0")
            putString("from", "000000000000")
            // The data pairs go into the same Bundle as plain string extras, which RemoteMessage
            // exposes as its data map.
            data.forEach { (key, value) -> putString(key, value) }
        }
        service.onMessageReceived(RemoteMessage(extras))
        return service
    }


    @Test
    fun seriesMessagePostsANotificationWhoseTapOpensTheSeries() {
        deliver("target" to "series", "series_id" to "sr-moon-harbor", "channel" to "updates",
            "event_id" to "ev-1", "title" to "New episode", "body" to "Episode 12 is out")

        val posted = shadowOf(notifications).activeNotifications.single()
        // With an event_id present, it becomes the notification's tag.
        assertEquals("ev-1", posted.tag)
        val n = posted.notification
        assertEquals("updates", n.channelId)
        assertEquals("New episode", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The body is read from the big-text extra, so the notification uses an expanded text
        // style.
        assertEquals("Episode 12 is out", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags and Notification.FLAG_AUTO_CANCEL)

        // Sending the PendingIntent records the started activity on the application's shadow, and
        // nextStartedActivity returns it.
        n.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals("series", opened.getStringExtra("target"))
        // A real MainActivity is built from that intent, so the deep-link extras are handled by
        // the activity code rather than only inspected.
        val main = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
        runUntil { main.isLaunched }
        // The main screen acts on the link: the series' detail opens, and the link is used up.
        val screen = Semantics(main)
        screen.runUntil { screen.textOf("route-title") in setOf("Moon Harbor Memories", "月港旧梦") }
        // null here means the activity took the pending link after navigating to the series.
        assertEquals(null, DeepLinkBus.pending.value)
    }

    @Test
    fun unknownChannelGoesToRecommendationsAndAnEmptyTitleBecomesTheAppName() {
        deliver("target" to "home", "channel" to "promo", "body" to "Picked for you")

        val posted = shadowOf(notifications).activeNotifications.single()
        // No event_id is given, so the tag falls back to the message id set in deliver.
        assertEquals("0:1700000000000000%0", posted.tag)
        // promo is not a known channel, so the notification lands on recommendations. The missing
        // title is replaced by the app name.
        assertEquals("recommendations", posted.notification.channelId)
        assertEquals("ShortJoy", NotificationCompat.getContentTitle(posted.notification).toString())
    }

    @Test
    fun newTokenIsSaved() {
        Robolectric.buildService(AstraMessagingService::class.java).create().get().onNewToken("token-123")
        // The token is read straight from the fcm-token file in noBackupFilesDir.
        assertEquals("token-123", File(app.noBackupFilesDir, "fcm-token").readText())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() = StandIns.start()
    }
}
