/*
 * Turns each incoming push message into a system notification, and subscribes the device to the
 * "all" topic whenever a new token is issued. onMessageReceived takes the title and body from the
 * message's notification part and builds a notification that opens ActLogin when tapped. If the
 * "picture_url" data entry is set, it downloads that image as a big picture, then creates the
 * channel on Android 8.0 and later and posts the result. The channel id field ties the builder to
 * the channel created later in the same call.
 */
package org.alnevia.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.io.IOException
import java.net.URL
import java.util.Random

import org.alnevia.R
import org.alnevia.activities.ActLogin

class FirebaseMessagingMasterService : FirebaseMessagingService() {

    private val pendingRequestCode: Int = 105
    private val downloadChannelId: String = "DOWNLOAD_CHANNEL"

    /**
     * Shows a notification for an incoming push message, with an optional big picture
     * loaded from the "picture_url" data entry.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification
        val remoteMessageData: Map<String, String?> = message.data

        val picture = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        val resultIntent = Intent(this, ActLogin::class.java)
        resultIntent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

        // Every notification shares this request code and so this pending intent, which stays
        // usable after one of them is tapped.
        val resultPI = PendingIntent.getActivity(
            this,
            pendingRequestCode,
            resultIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // These stay empty when the message has no notification part; only when that part exists
        // does a missing title fall back to the app name.
        var title: String? = ""
        var body: String? = ""

        if (notification != null) {
            title = notification.title
            if (title == null) {
                title = getString(R.string.app_name)
            }

            body = notification.body
            if (body == null) {
                body = ""
            }
        }

        // Before API 26 the channel id is ignored, and the sound, lights and defaults set here
        // govern the alert instead.
        val builder = NotificationCompat.Builder(this, downloadChannelId)
        builder
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(resultPI)
            .setContentInfo(title)
            .setLargeIcon(picture)
            .setColor(Color.GREEN)
            .setLights(Color.RED, 1000, 300)
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setSmallIcon(R.mipmap.ic_launcher) // required

        try {
            // Download and decoding run synchronously here. A malformed address or a failed
            // connection throws an IOException, since MalformedURLException is one, and that is
            // only printed, so the notification still posts without the big picture.
            val pictureUrl = remoteMessageData.getOrDefault("picture_url", null)
            if (pictureUrl != null && "" != pictureUrl) {
                val url = URL(pictureUrl)
                val image =
                    url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                bigPictureStyle.bigPicture(image)
                bigPictureStyle.setSummaryText(body)
                builder.setStyle(bigPictureStyle)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26, where a notification is not posted unless its channel
        // is registered. The builder above names this same id, so the channel must be created
        // before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.i("test", "ok channel create")
            val notificationChannel = NotificationChannel(
                downloadChannelId,
                "quotinsta tutorial notif channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.description = "channel description"
            notificationChannel.setShowBadge(true)
            notificationChannel.canShowBadge()
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // A random id keeps each message as its own notification instead of replacing an earlier
        // one; two messages that draw the same id would still replace each other.
        notificationManager.notify(Random().nextInt(), builder.build())
    }

    /**
     * The new token itself is neither stored nor sent; the device only subscribes to the "all"
     * topic, and the completion result is ignored.
     */
    override fun onNewToken(token: String) {
        FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener { }
    }

    companion object {
        private const val ZERO = 0
    }

}
