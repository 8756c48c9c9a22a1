package unnamed

import android.content.Context
import com.zenvovia.happy.look.login.UserResBean

/**
 * The application context for code that has none at hand. DramaApplication.onCreate sets it before
 * anything else runs.
 */
object AppContextHolder {
    private lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
        AppLogger.store = CompositeHolder(AppUtils4.getPreferences(), 13)
    }

    @JvmStatic
    fun getContext(): Context = context

    /** The singleton component that ServiceLocator.init built (the one getEntryPoint hands out). */
    @JvmStatic
    fun component(): AppComponent = ServiceLocator.getEntryPoint(getContext(), AppComponent::class.java)

    /** App-wide switches (Home's Dubbed channel). */
    @JvmField
    val appSettings = AppSettings()

    /** The Shorts feed player (SplashActivity releases it before a language restart opens MainActivity). */
    @JvmStatic
    fun getRuntime(): PlayerController = PlayerController.instance

    /** The signed-in user as the backend last answered (an empty one before any sign-in). */
    @JvmStatic
    fun getUserInfo(): UserResBean = ServiceLocator.currentUser() ?: UserResBean()

    /** The reward figures the screens share (today's coins won). */
    @JvmStatic
    fun rewardState(): RewardState = RewardState
}
