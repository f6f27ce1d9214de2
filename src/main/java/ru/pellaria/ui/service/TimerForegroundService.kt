/*
 * Runs a foreground service that counts elapsed training time once per second while it is alive.
 * Each start command that carries an intent posts a notification and then replaces any running
 * interval stream with a new one. Every tick rewrites that same notification with mm:ss text and
 * posts a sticky TrainingTime event with the minutes, the seconds and the id taken from the
 * intent. The companion's instance field lets other code reach the running service. onDestroy
 * clears that field and stops the ticks.
 */
package ru.pellaria.ui.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import ru.pellaria.R
import ru.pellaria.model.data.TrainingTime
import ru.pellaria.ui.activity.MainActivity

class TimerForegroundService : Service() {
    companion object {
        /**
         * Set when a start command carries an intent, and reset to null in onDestroy.
         */
        var instance: TimerForegroundService? = null
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Subscription to the one-second ticker. It is disposed before each restart and on destroy, so
     * only the newest ticker keeps posting.
     */
    private var chronometr: Disposable? = null

    /**
     * A null intent, which the system sends when it restarts a sticky service, skips the whole
     * start, so no notification or ticker is started for that call.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            instance = this
            // The id falls back to 0 when the intent has no "id" extra.
            startForeground(it.getLongExtra("id", 0))
        }
        Log.d("startService", "startService")
        return START_STICKY
    }

    private fun startForeground(id: Long) {
        // updateNotification reuses notification id 101, so each tick replaces this notification
        // instead of adding a new one.
        startForeground(101, getNotification("0:00"))
        deleteChronometr()
        // Tick values count up from 0, one per second, and minutes are not wrapped at 60. For
        // example, tick 125 gives minutes 2 and seconds 5, shown as "02:05". Tick 3725 gives
        // "62:05".
        chronometr = Observable.interval(1, TimeUnit.SECONDS)
                .subscribe {
                    val minutes = it / 60
                    val seconds = it % 60
                    updateNotification(String.format("%02d", minutes) + ":" + String.format("%02d", seconds))
                    // postSticky keeps the latest TrainingTime, so a subscriber that registers
                    // later still gets the current time at once.
                    EventBus.getDefault().postSticky(TrainingTime(minutes, seconds, id))
                }
    }

    private fun updateNotification(time: String) {
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                .notify(101, getNotification(time))
    }

    private fun getNotification(time: String): Notification {
        // Notification channels only exist from API 26 on, so no channel is created on older
        // versions.
        val channelId =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createNotificationChannel()
                } else {
                    ""
                }
        val pendingIntent: PendingIntent = PendingIntent.getActivity(this, 0,
                Intent(this, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
        return NotificationCompat.Builder(this, channelId)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.app_icon))
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .setContentTitle(
                        String.format(getString(R.string.time_of_training), time))
                .setContentIntent(pendingIntent)
                .build()
    }

    private fun deleteChronometr() {
        chronometr?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("onStopService", "onStopService")
        // Disposing here stops both the notification updates and the event posts after the service
        // ends.
        deleteChronometr()
        instance = null
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): String {
        // Android treats creating a channel with an existing id as an update, so calling this for
        // every notification keeps a single channel.
        val channelId = "my_service"
        val channel = NotificationChannel(channelId, "My Background Service", NotificationManager.IMPORTANCE_LOW)
        channel.lightColor = Color.BLUE
        // No sound plus low importance keeps the once-per-second updates silent.
        channel.setSound(null, null)
        val service = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(channel)
        return channelId
    }
}
