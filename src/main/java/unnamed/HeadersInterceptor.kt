/*
 * Rebuilds every outgoing OkHttp request with a copy of its body and a fixed set of app, user and
 * device headers, then passes it down the chain. Device checks for VPN, proxy, developer settings,
 * emulator, USB debugging and SIM operator are each computed on first use and stored in nullable
 * fields of ArrayIterators. Once a field is non-null, its value is reused for later requests
 * instead of being checked again. Locale is cached the same way.
 */
package unnamed

import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.login.UserResBean
import com.satori.sdk.io.event.openudid.OpenUDIDClient
import java.io.IOException
import java.net.NetworkInterface
import java.util.Locale
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class HeadersInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val versionCode = AppConfig.versionCode
        val sdkFlag = DramaApplication.sdkFlag

        // 复制请求体
        val oldRequestBody: RequestBody? = request.body
        // The body is read fully into memory and rewrapped with its original content type, then
        // applied at the end through builder.method. A request without a body keeps a null body.
        val newBody = if (oldRequestBody != null) {
            val buffer = Buffer()
            oldRequestBody.writeTo(buffer)
            val bodyString = buffer.readByteArray(buffer.size)
            bodyString.toRequestBody(oldRequestBody.contentType())
        } else {
            null
        }

        val builder = request.newBuilder()
            .apply {
                addHeader("app", "com.example.app")
                addHeader("os", "1")
                // Newlines are stripped because OkHttp rejects header values that contain them.
                addHeader("mobile-brand", (Build.MANUFACTURER + " " + Build.DEVICE).replace("\n", ""))
                addHeader("device-uuid", OpenUDIDClient.getOpenUDID(AppContextHolder.getContext()))
                addHeader("version", "2.17.00")
                addHeader("lang", AppConfig.getLanguageCode())
                addHeader("region", AppConfig.region())
                addHeader("sign-code", "")
                addHeader("package-id", "")
                // A missing preference becomes an empty header value.
                addHeader("advertising-id", PrefsStore.getStringPreference("SP_GAID", "") ?: "")
                addHeader("attribution_id", "")
                addHeader("attribution_type", "adjust")
                addHeader("adid", ResultUtils.adid())
                val currentUser: UserResBean? = ServiceLocator.currentUser()
                // header replaces any existing value with that name, while addHeader appends. With
                // no user or no token, the template yields the text "null".
                header("X-SESSION-TOKEN", "${currentUser?.sessionToken}")
                header("timezone", TimeZone.getDefault().id)
                header("User-Agent", "SampleApp/2.17.00(Android;${Build.MODEL};${Build.VERSION.RELEASE})")
                addHeader("Content-Type", "application/json; charset=utf-8")
                // The locale is cached on the first request, so a later change of the default
                // locale is not reflected.
                if (ArrayIterators.locale == null) {
                    ArrayIterators.locale = Locale.getDefault().language
                }
                addHeader("locale", ArrayIterators.locale!!)
                // 有 tun0 接口处于启用状态即视为使用 VPN
                val hasVpn = ArrayIterators.hasVpn ?: try {
                    var vpnFound = false
                    val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                    while (networkInterfaces.hasMoreElements()) {
                        val networkInterface = networkInterfaces.nextElement()
                        if (networkInterface.isUp && networkInterface.name == "tun0") {
                            vpnFound = true
                            break
                        }
                    }
                    ArrayIterators.hasVpn = vpnFound
                    vpnFound
                } catch (e: Exception) {
                    e.printStackTrace()
                    ArrayIterators.hasVpn = false
                    false
                }
                addHeader("hasVpn", hasVpn.toString())
                if (ArrayIterators.hasProxy == null) {
                    // Both properties must be non-empty, so a host without a port counts as no
                    // proxy.
                    ArrayIterators.hasProxy = try {
                        val proxyHost = System.getProperty("http.proxyHost")
                        val proxyPort = System.getProperty("http.proxyPort")
                        !proxyHost.isNullOrEmpty() && !proxyPort.isNullOrEmpty()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }
                addHeader("hasProxy", ArrayIterators.hasProxy!!.toString())
                val developerFlag = DramaApplication.sdkFlag
                val developerContext = AppContextHolder.getContext()
                if (ArrayIterators.developer == null) {
                    // A missing setting reads as 0 and so as false.
                    ArrayIterators.developer =
                        Settings.Secure.getInt(developerContext.contentResolver, "development_settings_enabled", 0) != 0
                }
                addHeader("developer", ArrayIterators.developer!!.toString())
                if (ArrayIterators.emulator == null) {
                    val hardware = Build.HARDWARE
                    // Any single match marks an emulator; for example, hardware ranchu alone is
                    // enough.
                    ArrayIterators.emulator = Build.FINGERPRINT.startsWith("generic")
                        || Build.MODEL.contains("google_sdk")
                        || Build.MODEL.lowercase(Locale.ROOT).contains("emulator")
                        || Build.BRAND.startsWith("generic")
                        || Build.DEVICE.startsWith("generic")
                        || "goldfish" == hardware
                        || "ranchu" == hardware
                        || Build.PRODUCT == "sdk"
                        || Build.PRODUCT == "google_sdk"
                }
                addHeader("emulator", ArrayIterators.emulator!!.toString())
                val usbContext = AppContextHolder.getContext()
                if (ArrayIterators.usb == null) {
                    // getString yields null when the setting is absent, which compares unequal to
                    // "1" and gives false.
                    ArrayIterators.usb = Settings.Global.getString(usbContext.contentResolver, "adb_enabled") == "1"
                }
                addHeader("usb", ArrayIterators.usb!!.toString())
                val simContext = AppContextHolder.getContext()
                // Unknown is used and cached when the phone service is missing or is not a
                // TelephonyManager, when it reports a null operator, or when the lookup throws.
                var mcc = "Unknown"
                val cachedMcc = ArrayIterators.mcc
                if (cachedMcc != null) {
                    mcc = cachedMcc
                } else {
                    try {
                        val manager = simContext.getSystemService("phone") as? TelephonyManager
                        val simOperator = manager?.simOperator ?: "Unknown"
                        ArrayIterators.mcc = simOperator
                        mcc = simOperator
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ArrayIterators.mcc = "Unknown"
                    }
                }
                addHeader("mcc", mcc)
            }

        // Reapplying the original method attaches the copied body in place of the original.
        builder.method(request.method, newBody)
        request = builder.build()
        return chain.proceed(request)
    }
}
