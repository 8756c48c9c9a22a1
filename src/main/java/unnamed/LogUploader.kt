package unnamed

import android.content.Context
import android.os.Process
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Uploads the app's logs on request (ConfigSeed.startUpload in the merged sources; the settings'
 * action 0): what this process wrote to the system log (Logger, AppLogger and the HTTP log all
 * write there) goes to Crashlytics as its log, and its pending reports are sent. onDone runs on the
 * main thread afterwards, also when the upload could not be made.
 */
object LogUploader {
    fun startUpload(context: Context, from: String, onDone: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val logcat = Runtime.getRuntime()
                    .exec(arrayOf("logcat", "-d", "--pid=" + Process.myPid()))
                val lines = try {
                    logcat.inputStream.bufferedReader().use { it.readLines() }
                } finally {
                    logcat.destroy()
                }
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("log upload from $from (${context.packageName})")
                lines.forEach { crashlytics.log(it) }
                crashlytics.sendUnsentReports()
            } catch (e: Exception) {
                Logger.log("LogUploader", "upload failed: $e")
            }
            withContext(Dispatchers.Main) { onDone() }
        }
    }
}
