package unnamed

import android.content.SharedPreferences
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient

/** The attribution id the requests carry in their "adid" header: the saved AppsFlyer id, "" before it is known. */
object ResultUtils {
    /** The client ServerTimeFetcher builds on first use. */
    @JvmStatic
    var sharedClient: OkHttpClient? = null

    /** Whether the device clock is 2 h or more off the server time (ServerTimeFetcher sets it). */
    @JvmStatic
    var timeModified = false

    /** The app's preferences, where AdReporter2 keeps its revenue totals (read as prefsHolder.prefs). */
    val prefsHolder get() = this
    val prefs: SharedPreferences get() = AppUtils4.getPreferences()

    /** An ad network's name as the revenue reports carry it: "admob" gives "Admob"; null stays null. */
    @JvmStatic
    fun formatAdName(name: String?): String? = name?.replaceFirstChar { it.uppercaseChar() }

    @JvmStatic
    fun adid(): String = PrefsStore.getStringPreference("last_save_afid", "") ?: ""

    /** The Play install referrer, "" when the referrer service gives none. */
    suspend fun getInstallReferrer(): String = suspendCancellableCoroutine { cont ->
        val client = InstallReferrerClient.newBuilder(AppContextHolder.getContext()).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                var referrer = ""
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        referrer = client.installReferrer.installReferrer ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                client.endConnection()
                if (cont.isActive) cont.resume(referrer)
            }

            override fun onInstallReferrerServiceDisconnected() {
                client.endConnection()
                if (cont.isActive) cont.resume("")
            }
        })
    }
}
