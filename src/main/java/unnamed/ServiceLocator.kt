package unnamed

import android.content.Context
import com.google.gson.Gson
import com.zenvovia.happy.look.login.UserResBean

/**
 * Holds the singleton component (Hilt's EntryPoints.get) and the signed-in user, whose session is
 * kept in the app's preferences so that a restart keeps it.
 */
object ServiceLocator {
    /** Logs a book API answer that came back with an error code. */
    @JvmStatic
    fun checkResponse(entity: com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity<*>) {
        if (entity.code != 0) Logger.log("ServiceLocator", "book api code ${entity.code}: ${entity.msg}")
    }

    private const val KEY_USER = "SP_KEY_USER_BEAN"

    /** Hex digits for SignInterceptor's md5 sign, which lowercases the result. */
    @JvmField
    val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

    private var component: AppComponent? = null

    @Volatile
    private var user: UserResBean? = null

    @JvmStatic
    fun init(context: Context) {
        component = AppComponent()
        user = null
    }

    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T = entryPoint.cast(component)

    @JvmStatic
    fun currentUser(): UserResBean? {
        user?.let { return it }
        val json = AppUtils4.getString2(KEY_USER, null) ?: return null
        return Gson().fromJson(json, UserResBean::class.java).also { user = it }
    }

    @JvmStatic
    fun saveUser(bean: UserResBean?) {
        user = bean
        AppUtils4.saveString(KEY_USER, bean?.let { Gson().toJson(it) })
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = !currentUser()?.sessionToken.isNullOrEmpty()

    /** The AES key of the mp config's ciphertext (AppHelper.decryptPayload): the SHA-256 digest of the seed. */
    @JvmStatic
    fun deriveKey(seed: ByteArray): ByteArray = java.security.MessageDigest.getInstance("SHA-256").digest(seed)
}
