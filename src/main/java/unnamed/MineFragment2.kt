/*
 * Builds the profile screen, connects its rows to navigation, dialogs and action listeners, and
 * refreshes the shown user id on each resume. Clicks on the history, list, rating, settings and
 * feedback rows go through one onClick, which compares the view against the binding. Feedback
 * builds an email intent carrying device details and prefers the Gmail app when it is installed.
 * Every resume logs a show event and, below API 35, restyles the status bar.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.zenvovia.happy.look.ui.activity.MyListActivity
import com.zenvovia.happy.look.ui.activity.SettingActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.CountryCodeUtils
import com.gyf.immersionbar.ImmersionBar
import com.teltavik.estory.free.reader.dreame.gp.us.R
import java.util.TimeZone

class MineFragment2 : BaseBindingFragment<Mine2Binding>(), View.OnClickListener {
    var tabIndex = 0
    /**
     * Package name checked in the feedback flow to pin the email intent to that app.
     */
    val emailPackage = "com.google.android.gm"

    /**
     * Reads the binding property rather than the mBinding parameter, so nothing is wired if
     * binding is null.
     */
    override fun onBindingCreated(mBinding: Mine2Binding) {
        binding?.let {
            it.ivAvatar.setOnClickListener(this)

            val copyListener = ClipboardCopyListener(1, this, it)
            it.tvUid.setOnLongClickListener(copyListener)

            it.llHistory.setOnClickListener(this)
            it.llMyList.setOnClickListener(this)
            // The row is hidden even though it still gets a click listener.
            it.llMyList.visibility = View.GONE
            it.llFeedback.setOnClickListener(this)
            it.llRateUs.setOnClickListener(this)
            it.ivSetting.setOnClickListener(this)

            val actionClick = ActionClickListener(this, 0)
            it.llUnlocked.setOnClickListener(actionClick)

            val recharge = ActionClickListener(this, 1)
            it.llRecharge.setOnClickListener(recharge)

            val pay = ActionClickListener(this, 2)
            it.llFree.setOnClickListener(pay)
        }
    }


    override fun onBindingDestroyed(binding: Mine2Binding?) {

    }

    /**
     * Called from onResume, so each return to this screen logs Mine_Show again.
     */
    fun trackShow() {
        EventTracker.getInstance().logEvent("Mine_Show")
        val params = HashMap<Any?, Any?>()
        params["From"] = "Mine"
        EventTracker.getInstance()
    }




    /**
     * Views are compared by identity against the current binding. With a null binding no branch
     * matches and the click is ignored.
     */
    override fun onClick(view: View) {
        if (view == binding?.llHistory) {
            activity?.let { HistoryStarter.start(it, "Mine") }

        } else if (view == binding?.llMyList) {
            activity?.let {
                val intent = Intent(it, MyListActivity::class.java)
                it.startActivity(intent)
            }


        } else if (view == binding?.llRateUs) {
            activity?.let {
                RateUsDialog(it).show()
            }
        } else if (view == binding?.ivSetting) {
            startActivity(Intent(context, SettingActivity::class.java))

        } else if (view == binding?.llFeedback) {
            // The message/rfc822 type limits the chooser to apps that handle email.
            var intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf("support@mail.example")
                )
                type = "message/rfc822"
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    requireActivity().resources.getString(R.string.app_name)
                )
                putExtra(
                    Intent.EXTRA_TEXT,
                    try {
                        // Any exception while gathering details, including a null activity, turns
                        // the whole body into the text "null". A failed version lookup alone
                        // leaves "App null" inside the text.
                        val host = activity!!
                        val pm = host.packageManager
                        var versionName: String? = null
                        try {
                            versionName = pm.getPackageInfo(host.packageName, 0).versionName
                        } catch (e: Exception) {
                        }
                        val displayMetrics = requireContext().resources.displayMetrics

                        "System info(App ${versionName
                        }, Model ${Build.MODEL
                        }, OS ${Build.VERSION.RELEASE
                        }, Screen ${displayMetrics.widthPixels
                        }x${displayMetrics.heightPixels
                        }, ${CountryCodeUtils.getCountryCode()
                        }_${TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
                        })"
                    } catch (e: Exception) {
                        "null"
                    })


            }
            // Prefer the Gmail app when it is installed
            val host = activity
            if (!TextUtils.isEmpty(emailPackage)) {
                // A NameNotFoundException means the package is absent, and the intent then stays
                // open to any email app.
                val installed = try {
                    host!!.packageManager.getPackageInfo(emailPackage, PackageManager.GET_PERMISSIONS) != null
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                if (installed) {
                    intent.setPackage(emailPackage)
                }
            }


            // If no activity can handle the chooser, the exception is swallowed and nothing opens.
            try {
                requireActivity().startActivity(
                    Intent.createChooser(
                        intent,
                        "Select email application."
                    )
                )
            } catch (ex: java.lang.Exception) {

            }

        }

    }

    override fun onResume() {
        super.onResume()
        trackShow()
        // The signed-in user's id, which a long press on it copies.
        binding?.copyableText?.text = ServiceLocator.currentUser()?.id
        // The transparent status bar with dark icons is applied only below API 35.
        if (Build.VERSION.SDK_INT < 35) {
            ImmersionBar.with(this).apply {
                transparentStatusBar()
                statusBarDarkFont(true)
                init()
            }

        }
    }

}
