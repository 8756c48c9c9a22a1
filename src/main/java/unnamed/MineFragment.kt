/*
 * Runs the account tab. Once its binding exists, it subscribes to EventBus and routes every tap on
 * the tab's rows through one onClick switch keyed by view id. It also fills the avatar, name and
 * anonymous hint from UserPersist. Both onPageShow and onBindingCreated refresh this user header,
 * so it follows login changes each time the page shows. Activity results go on to the Facebook
 * CallbackManager, and onDestroyView undoes the EventBus registration.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESHistoryActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESSettingActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESWebActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.SLoginActivity
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseAppCompatActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.CountryCodeUtils
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.user.UserPersist
import java.util.HashMap
import java.util.TimeZone

class MineFragment : BaseBindingFragment<MineBinding>(), View.OnClickListener {
    /**
     * Used only by the feedback branch, which pins the mail intent to this package when it is
     * installed.
     */
    @JvmField
    val gmailPackageName = "com.google.android.gm"

    //用于登录跳转的返回Activity.onActivityResult处理
    @JvmField
    val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Start of the current five-second tap window on the login zone. At 0, the first tap always
     * opens a window.
     */
    @JvmField
    var lastLoginClickTime: Long = 0
    /**
     * Taps counted toward the debug reveal. It is cleared only when the reveal fires, not when a
     * window lapses, so earlier taps carry over.
     */
    @JvmField
    var loginClickCount = 0
    @org.greenrobot.eventbus.Subscribe
    fun onNotifyDotEvent(event: DotEvent?) {
    }

    /**
     * Runs each time the page becomes visible. It logs Mine_Show through
     * MultiTypeFactory.logEvent, then refreshes the header from the stored user.
     */
    override fun onPageShow() {
        MultiTypeFactory.getInstance()
        MultiTypeFactory.logEvent("Mine_Show")
        val map = HashMap<String, String>()
        map["From"] = "Mine"
        MultiTypeFactory.getInstance()
        updateUserView()
    }

    /**
     * All clickable rows share this fragment as their listener, and onClick tells them apart by
     * view id. updateUserView at the end may remove the avatar and name listeners again.
     */
    override fun onBindingCreated(binding: MineBinding) {
        //设置EventHub检测订阅者
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        //初始化UI
        setupViews()
        if (binding != null) {
            binding!!.loginZone.setOnClickListener(this)
            binding!!.mineAvatarImg.setOnClickListener(this)
            binding!!.mineNameTv.setOnClickListener(this)

            binding!!.debugInfoText.setOnLongClickListener(MineLongClickListener(0, this, binding!!))

            binding!!.mineViewedLayout.setOnClickListener(this)
            binding!!.mineFeedbackLayout.setOnClickListener(this)
            binding!!.mineRateusLayout.setOnClickListener(this)
            binding!!.mineSettingLayout.setOnClickListener(this)
            binding!!.mineUserserviceLayout.setOnClickListener(this)
            binding!!.minePrivacypolicyLayout.setOnClickListener(this)
            binding!!.extraEntryView.setOnClickListener(this)

        }

        updateUserView()
    }

    /** The tab opens with its hidden debug info folded away. */
    fun setupViews() {
        binding?.debugInfoText?.visibility = View.GONE
    }

    override fun onBindingDestroyed(viewBinding: MineBinding?) {
    }

    /**
     * With no primary user, only the anonymous hint changes. Cleared avatar and name listeners
     * come back only when onBindingCreated runs again.
     */
    fun updateUserView() {
        if (binding != null) {
            val primaryUser = UserPersist.getPrimaryUser()
            binding!!.anonymousTipView.visibility =
                if (UserPersist.isAnonymousLogin()) View.VISIBLE else View.GONE
            if (primaryUser != null) {
                // Only a user with an avatar gets the round avatar and loses the login taps. The
                // name is shown, with or without an avatar, when it is non-empty.
                if (!TextUtils.isEmpty(primaryUser.avatar)) {
                    Glide.with(this).load(primaryUser.avatar)
                        .apply(GlideRequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                        .into(binding!!.mineAvatarImg)
                    binding!!.mineAvatarImg.setOnClickListener(null)
                    binding!!.mineNameTv.setOnClickListener(null)
                }
                if (!TextUtils.isEmpty(primaryUser.name)) {
                    binding!!.mineNameTv.text = primaryUser.name
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result is also handed to the Facebook CallbackManager, so callbacks registered on
        // it receive the results of its requests.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.mine_name_tv || id == R.id.mine_avatar_img) {
            val intent = Intent(context, SLoginActivity::class.java)
            intent.putExtra("from", "Mine")
            startActivity(intent)
        }else if (id == R.id.login_zone) {
            // repeated taps on the login zone reveal the account debug info
            val currentTimeMillis = System.currentTimeMillis()
            // Example: a first tap at time T opens a window and leaves the count at 1. Later taps
            // within 5000 ms of T raise the count. The ninth tap finds the count at 8 and shows
            // the info, resets the count to 0 and the window to now, and the increment below then
            // makes the count 1.
            if (currentTimeMillis - lastLoginClickTime >= 5000) {
                lastLoginClickTime = currentTimeMillis
            } else if (loginClickCount > 7) {
                // Shows the primary user's string form (a null user prints "null"), then the
                // loadRichOXUser record if one exists, then a fixed trailing label.
                binding!!.debugInfoText.visibility = View.VISIBLE
                binding!!.debugInfoText.text = ""+ String::trimIndent.invoke(
                    "\n" +
                            "     " + UserPersist.getPrimaryUser() + "\n" +
                            "     \n" +
                            "     \n" +
                            "     "
                )+ (if (UserPersist.loadRichOXUser() != null) UserPersist.loadRichOXUser()
                    .toString() else "") +
                        "\n                            PUSH_ID\n                          \n                            "

                loginClickCount = 0
                lastLoginClickTime = currentTimeMillis

                // The reveal also sets AppContext.isGotoRedeem to true, and nothing here sets it
                // back.
                AppContext.isGotoRedeem = true

            }

            // Runs on every login-zone tap, including the tap that opened a new window or fired
            // the reveal.
            loginClickCount++

        } else if (id == R.id.mine_viewed_layout) {
            ESHistoryActivity.gotoActivity(activity!!, "Mine")
        } else if (id == R.id.mine_feedback_layout) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf("feedback@support.example")
            )
            intent.setType("message/rfc822")
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                requireActivity().resources.getString(R.string.app_name)
            )
            // app version, device, screen, country and time zone for the feedback mail
            val activityContext: Context? = activity
            val builder = StringBuilder("System info(App ")
            // Stays the literal "null" if any step below throws, for example when the fragment has
            // no activity. A failed version lookup alone only leaves versionName null, which is
            // appended as "null".
            var systemInfo = "null"
            try {
                val packageManager = activityContext!!.packageManager
                var versionName: String? = null
                try {
                    versionName = packageManager.getPackageInfo(activityContext.packageName, 0).versionName
                } catch (e: Exception) {
                }
                builder.append(versionName).append(", Model ").append(Build.MODEL)
                    .append(", OS ").append(Build.VERSION.RELEASE).append(", Screen ")
                val displayMetrics = requireContext().resources.displayMetrics
                // The text ends with width x height, the country code, an underscore and the short
                // standard-time name of the default time zone.
                builder.append(displayMetrics.widthPixels).append("x")
                    .append(displayMetrics.heightPixels).append(", ")
                    .append(CountryCodeUtils.getCountryCode()).append("_")
                    .append(TimeZone.getDefault().getDisplayName(false, 0)).append(")")
                systemInfo = builder.toString()
            } catch (e: Exception) {
            }
            intent.putExtra(Intent.EXTRA_TEXT, systemInfo)
            //检查是否安装Gmail
            val packageContext: Context? = activity
            if (!TextUtils.isEmpty(gmailPackageName)) {
                try {
                    // If Gmail is found, the intent is pinned to it. NameNotFoundException leaves
                    // the intent open to any mail app, and the chooser is shown either way.
                    if (packageContext!!.packageManager.getPackageInfo(gmailPackageName, 4096) != null) {
                        intent.setPackage(gmailPackageName)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            try {
                requireActivity().startActivity(
                    Intent.createChooser(
                        intent,
                        "Select email application."
                    )
                )
            } catch (e: java.lang.Exception) {
            }
        } else if (id == R.id.mine_rateus_layout) {
            // The cast and !! throw unless the host is a BaseAppCompatActivity.
            val activity: BaseAppCompatActivity? = activity as BaseAppCompatActivity?
            val ratingDialog = RatingDialog(activity!!)
            ratingDialog.show()
            MultiTypeFactory.getInstance()
        } else if (id == R.id.mine_setting_layout) {
            startActivity(Intent(context, ESSettingActivity::class.java))
        } else if (id == R.id.mine_userservice_layout) {
            ESWebActivity.gotoWebActivity(
                activity,
                "Terms of Service",
                "https://docs.example/terms"
            )
        } else if (id == R.id.mine_privacypolicy_layout) {
            ESWebActivity.gotoWebActivity(
                activity,
                "Privacy Policy",
                "https://docs.example/privacy"
            )
        }
    }

    /**
     * Pairs with the register call in onBindingCreated, so that EventBus does not reject a
     * recreated view's fragment as already registered.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }
}
