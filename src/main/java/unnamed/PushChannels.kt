package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The channel "remind" that NotificationDisplayer posts push messages on. */
object PushChannels {
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(): NotificationChannel =
        NotificationChannel("remind", "remind", NotificationManager.IMPORTANCE_HIGH)
}
