/*
 * Turns push messages that carry a parseable deep link into a notification that opens
 * MainActivity, and passes refreshed tokens to PushManager. A message is dropped when
 * notifications are disabled, when DeepLinkParser finds no link, or when title and body are both
 * empty. Title and body come from the notification payload first and the data map second, and the
 * event id serves as the notification tag and as the path of the intent's data URI.
 */
package com.melvivo.play.feature.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import com.melvivo.play.MainActivity;
import com.melvivo.play.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DeepLink;
import unnamed.DeepLinkParser;
import unnamed.PushManager;
import unnamed.StringUtils;

public final class AstraMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        if (PushManager.areNotificationsEnabled(this)) {
            DeepLink deepLink = DeepLinkParser.parse(message.getData());
            if (deepLink != null) {
                RemoteMessage.Notification notificationInfo = message.getNotification();
                String rawTitle;
                // The assignment inside the condition means the data map's "title" is read only
                // when the notification part or its title is missing. A null from both sources
                // becomes an empty string before truncation.
                if (notificationInfo == null || (rawTitle = notificationInfo.getTitle()) == null) {
                    rawTitle = (String) message.getData().get("title");
                }
                String empty = "";
                String truncate = StringUtils.truncate(120, rawTitle == null ? "" : rawTitle);
                RemoteMessage.Notification notificationInfo2 = message.getNotification();
                String rawBody;
                if (notificationInfo2 == null || (rawBody = notificationInfo2.getBody()) == null) {
                    rawBody = (String) message.getData().get("body");
                }
                String truncate2 = StringUtils.truncate(1000, rawBody != null ? rawBody : empty);
                // The message is posted if either part has text. An empty title is later replaced
                // by the app name, but an empty body is posted as is.
                if (!StringUtils.isEmpty(truncate) || !StringUtils.isEmpty(truncate2)) {
                    PushManager.createChannels(this);
                    // Falls back from the data "event_id" to the message id to a random UUID, so a
                    // tag always exists. A repeated event id reuses tag plus id 0, and notify then
                    // replaces the earlier notification.
                    String eventId = (String) message.getData().get("event_id");
                    if (eventId == null) {
                        eventId = message.getMessageId();
                        if (eventId == null) {
                            eventId = UUID.randomUUID().toString();
                        }
                    }
                    String notificationId = StringUtils.truncate(200, eventId);
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(603979776);
                    // The id in the data URI keeps the intents of different notifications apart,
                    // because PendingIntent matching compares data but not extras. Without it, all
                    // notifications would share request code 0 and so one PendingIntent.
                    intent.setData(new Uri.Builder().scheme("melvivo-notification").authority("open").appendPath(notificationId).build());
                    intent.putExtra("target", deepLink.target);
                    intent.putExtra("series_id", deepLink.seriesId);
                    PendingIntent openIntent = PendingIntent.getActivity(this, 0, intent, 201326592);
                    String type;
                    // The data "channel" value is used only when it is "updates" or "membership".
                    // Anything else, including a missing value, goes to "recommendations".
                    // createChannels ran earlier so that the chosen channel exists.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                            !Intrinsics.areEqual(type = (String) message.getData().get("channel"), "updates") && !Intrinsics.areEqual(type, "membership")
                            ? "recommendations" : type);
                    builder.setSmallIcon(R.drawable.ic_notification);
                    if (StringUtils.isEmpty(truncate)) {
                        truncate = getString(R.string.app_name);
                    }
                    builder.setContentTitle(truncate);
                    builder.setContentText(truncate2);
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    style.bigText(truncate2);
                    builder.setStyle(style);
                    builder.setContentIntent(openIntent);
                    builder.setAutoCancel(true);
                    builder.setOnlyAlertOnce(true);
                    Notification build = builder.build();
                    try {
                        NotificationManagerCompat.from(this).notify(notificationId, 0, build);
                    } catch (SecurityException unused) {
                        // Posting is skipped when notifications are not permitted.
                    }
                }
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        PushManager.INSTANCE.saveToken(this, token);
    }
}
