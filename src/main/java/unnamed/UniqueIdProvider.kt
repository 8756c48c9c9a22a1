/*
 * Returns a persistent device identifier by trying sources in order: a stored id, the Android ID,
 * the advertising ID, a build fingerprint, then a random UUID. The first usable source wins.
 * Derived values pass through AppHelper.nameUuid before AppHelper.saveUniqueId, while the random
 * fallback is saved as is.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.zenvovia.happy.look.DramaApplication
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.UUID

class UniqueIdProvider(private val context: DramaApplication) {

    fun provide(): String {

        // 1. check preferences
        val sp = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
        val saved = sp.getString("unique_id", null)
        // A stored id short-circuits every later step, so once an id is stored under this key the
        // result stays fixed.
        if (saved != null) return saved

        // 2. android id, skipping the well-known shared value
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrBlank() && androidId != "9774d56d682e549c") {
            val id = AppHelper.nameUuid(androidId)
            AppHelper.saveUniqueId(id)
            return id
        }

        // 3. google advertising id
        try {
            // getAdvertisingIdInfo blocks and throws on the main thread, so provide must run off
            // that thread for this step to succeed; any failure is printed and falls through to
            // the fingerprint.
            val gid = AdvertisingIdClient.getAdvertisingIdInfo(context).id
            if (!gid.isNullOrBlank()) {
                val id = AppHelper.nameUuid(gid + context.packageName)
                AppHelper.saveUniqueId(id)
                return id
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 4. device fingerprint
        val fp = listOf(
            Build.BRAND, Build.MODEL, Build.PRODUCT, Build.DEVICE,
            Build.VERSION.RELEASE, Build.VERSION.SDK_INT.toString(),
            Build.ID, Build.FINGERPRINT, context.packageName
        ).joinToString("_")
        if (fp.isNotBlank()) {
            val id = AppHelper.nameUuid(fp)
            AppHelper.saveUniqueId(id)
            return id
        }

        // 5. fallback random
        val rid = UUID.randomUUID().toString()
        AppHelper.saveUniqueId(rid)
        return rid
    }
}
