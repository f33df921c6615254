/*
 * Runs the SDK in a started service that shows a notification and does not accept bindings.
 * onCreate initialises the SDK once per service instance. Each start command initialises it with
 * the cached API key, sets a log handler and promotes the service to the foreground. The
 * notification uses the title and body from the foreground service options and opens the activity
 * they name. On Android O and later it is posted on a low-importance channel that is created on
 * demand.
 */
package com.dranenor.speedtest.sdk.other

import android.app.Application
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
import com.dranenor.speedtest.sdk.SpeedtestOptions
import com.dranenor.speedtest.sdk.SpeedtestSDK

/**
 * Foreground service that keeps the SDK running when the foreground service option is enabled.
 */
class SDKForegroundService : Service() {
    private lateinit var speedtestSDK: SpeedtestSDK
    private fun createNotification(options: SpeedtestOptions): Notification {
        // Class.forName throws when appActivityName does not name a loadable class, so a wrong
        // name makes the start command fail.
        val notificationIntent = Intent(this, Class.forName(options.foregroundServiceOption.appActivityName))
        val pendingIntent: PendingIntent
        // FLAG_IMMUTABLE is only available from API 23, so older releases pass flags of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0)
        }


        var notification: Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var channelId = createNotificationChannel(CHANNEL_ID, "SpeedtestSDK Notification Channel")
            notification = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.common_full_open_on_phone)
                    .setContentTitle(options.foregroundServiceOption.notificationTitle)
                    .setContentText(options.foregroundServiceOption.notificationBody)
                    .setContentIntent(pendingIntent)
                    .build()
        } else {
            // Before O there are no channels, so the platform does not use the channel id given
            // here.
            notification = NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.common_full_open_on_phone)
                    .setContentTitle(options.foregroundServiceOption.notificationTitle)
                    .setContentText(options.foregroundServiceOption.notificationBody)
                    .setContentIntent(pendingIntent)
                    .build()
        }
        return notification
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        // Creating a channel with an id that already exists adds no second channel, so this can
        // run on every start command.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        return channelId
    }

    /**
     * Returning null means clients cannot bind, so the service runs only while it is started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }


    override fun onCreate() {
        super.onCreate()
        var application = getApplication()
        speedtestSDK = SpeedtestSDK.initSDKInternal(application)

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        with(speedtestSDK) {
            initWithCachedApiKey(true)
            setLogHandler(SimpleLogHandler())
        }
        startForeground(NOTIFICATION_ID, createNotification(speedtestSDK.speedtestOptions))
        // With START_STICKY the system recreates the service after it is killed and may then
        // deliver a null intent; this method never reads the intent.
        return START_STICKY
    }

    companion object {
        const val CHANNEL_ID = "SpeedtestSDKForegroundChannel"
        const val NOTIFICATION_ID = 1
    }
}
