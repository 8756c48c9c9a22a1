/*
 * Shows the reward rules page and makes the support address inside kefuTv's text clickable through
 * EmailClickableSpan. sendEmail builds a mail intent with the app name as subject and AppUtils5's
 * system info as body. If the package named in packName is installed, the intent is pinned to it,
 * and it is then sent through a chooser.
 */
package com.zenvovia.happy.look.reward.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseBindingActivity
import com.gyf.immersionbar.ImmersionBar
import com.teltavik.estory.free.reader.dreame.gp.us.R
import unnamed.ActivityRewardRuleBinding
import unnamed.EmailClickableSpan
import unnamed.ClickDispatcher
import unnamed.AppUtils5

class RewardRuleActivity : BaseBindingActivity<ActivityRewardRuleBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RewardRuleActivity::class.java))
        }
    }

    override fun initView(binding: ActivityRewardRuleBinding) {
        // immersive status bar with the title layout as title bar view
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.titleLayout)
        immersionBar.init()

        binding.backTv.setOnClickListener(ClickDispatcher(this, 0x1c))

        val info = binding.kefuTv.text
        val content = SpannableString(info)
        val type = "service@reader.example"
        // indexOf returns -1 when the address is absent, so no span is set and the text stays
        // plain. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        val start = info.indexOf(type)
        val end = start + type.length
        if (start >= 0) {
            content.setSpan(EmailClickableSpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.kefuTv.text =  content;
        // Without LinkMovementMethod, taps would not reach the clickable span.
        binding.kefuTv.movementMethod = LinkMovementMethod.getInstance();
    }

    fun sendEmail() {
        try {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL,  arrayOf("service@reader.example"));
            // The "message/rfc822" type limits the choice to apps that handle email messages.
            emailIntent.type = "message/rfc822"
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            val systemInfo: String = AppUtils5.getSystemInfo(this)
            emailIntent.putExtra(Intent.EXTRA_TEXT, systemInfo)
            val packName = "com.google.android.gm"
            var isGmailInstalled = false
            if (!TextUtils.isEmpty(packName)) {
                try {
                    // A missing package makes getPackageInfo throw NameNotFoundException, which
                    // leaves isGmailInstalled false and the intent open to any matching app.
                    packageManager.getPackageInfo(
                        packName,
                        PackageManager.GET_PERMISSIONS
                    )?.apply {
                        isGmailInstalled = true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            if (isGmailInstalled) {
                emailIntent.setPackage(packName)
            }

            // Any exception raised while building or starting the intent is caught below and
            // ignored.
            startActivity(Intent.createChooser(emailIntent, "Select email application."))
        } catch (e: Exception) {
            e.message
        }

    }


}
