/*
 * Foreground service that keeps the SDK running in foreground mode. onCreate obtains the SDK, and
 * each start command re-runs init with the cached API key, builds a notification from the
 * foreground service options and moves the service to the foreground. Tapping the notification
 * opens the activity whose class name is configured. On Android O and later the notification is
 * posted on a low-importance channel that is created on demand. START_STICKY asks the system to
 * recreate the service after it is killed.
 */
package com.dranenor.speedtest.sdk.internal

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.dranenor.speedtest.sdk.R
import com.dranenor.speedtest.sdk.SimpleLogHandler
import com.dranenor.speedtest.sdk.SpeedtestSDK

class SDKForegroundService : Service() {

    companion object {
        const val CHANNEL_ID = "SpeedtestSDKForegroundChannel"
        const val NOTIFICATION_ID = 1
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private lateinit var speedtestSDK : SpeedtestSDK

    private fun createNotification(speedtestOptions : SpeedtestSDK.SpeedtestOptions): Notification {
        // Class.forName throws if the configured activity name does not resolve to a class, which
        // fails the whole start command.
        val notificationIntent = Intent(this, Class.forName(speedtestOptions.foregroundServiceOption.appActivityName))
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            if (Build.VERSION.SDK_INT >= 23 ) PendingIntent.FLAG_IMMUTABLE else 0)
        // Notification channels exist only from Android O; on older versions NotificationCompat
        // ignores the channel id.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(CHANNEL_ID, "SpeedtestSDK Notification Channel")
        } else {
            CHANNEL_ID
        }
        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.common_full_open_on_phone)
            .setContentTitle(speedtestOptions.foregroundServiceOption.notificationTitle)
            .setContentText(speedtestOptions.foregroundServiceOption.notificationBody)
            .setContentIntent(pendingIntent)
            .build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        val chan = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_LOW
        )
        val service = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel with an id that already exists does not add a duplicate, so repeated
        // start commands can call this safely.
        service.createNotificationChannel(chan)
        return channelId
    }

    override fun onCreate() {
        super.onCreate()
        speedtestSDK = SpeedtestSDK.initSDKInternal(application)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        speedtestSDK.initWithCachedApiKey(true)
        speedtestSDK.setLogHandler(SimpleLogHandler())
        val notification = createNotification(speedtestSDK.speedtestOptions)
        startForeground(NOTIFICATION_ID, notification)
        return START_STICKY
    }

}
