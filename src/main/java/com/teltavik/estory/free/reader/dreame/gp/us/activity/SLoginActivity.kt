/*
 * Shows a login screen whose Google and Facebook buttons start a sign-in only after the agreement
 * checkbox is ticked, and renders the agreement sentence with two clickable policy links. Taps go
 * through onClick, which gates each login on checkAgreement and then starts the chosen flow. Each
 * flow records its kind in loginType before leaving the screen. When the result comes back through
 * onActivityResult, loginType decides whether the Facebook callback manager or the Google sign-in
 * parser handles it.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.ui.base.BaseActivity
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.Logger3
import unnamed.MultiTypeFactory
import unnamed.PolicyLinkSpan2

class SLoginActivity : BaseActivity(), View.OnClickListener {
    /**
     * Built on the first failed agreement check and reused afterwards, so repeated taps restart
     * one animation instead of creating new ones.
     */
    private var shakeAnimator: ObjectAnimator? = null
    var back: ImageView? = null
    var facebook_login: ImageView? = null
    var google_login: ImageView? = null
    var xy_tv: TextView? = null
    var checkBox: CheckBox? = null

    private var gsc: GoogleSignInClient? = null
    private var callbackManager: CallbackManager? = null
    /**
     * Which login flow ran last: 0 none, 1 Google, 2 Facebook; onActivityResult reads it to route
     * the returned result.
     */
    private var loginType = 0


    /**
     * Returns whether the agreement box is ticked; when it is not, shows a prompt and bounces the
     * box up 100 px and back over one second. A missing checkbox counts as not agreed, so both
     * logins stay blocked.
     */
    fun checkAgreement(): Boolean {
        checkBox?.let { checkBox ->
            if (!checkBox.isChecked) {
                if (shakeAnimator == null) {
                    shakeAnimator = ObjectAnimator.ofFloat(
                        checkBox,
                        "translationY",
                        0f,
                        -100f,
                        0f
                    ).apply {
                        interpolator = BounceInterpolator()
                        duration = 1000
                    }
                }
                Logger3.show("Please tick to agree")
                shakeAnimator?.start()
            }
        }

        return checkBox?.isChecked ?: false
    }

    /**
     * Records type 2 and creates a fresh callback manager before the login call, so
     * onActivityResult finds a non-null manager when the Facebook result arrives.
     */
    private fun loginFb() {
        loginType = 2
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile"))
    }

    /**
     * Records type 1, builds sign-in options asking for an ID token and the email, and launches
     * the Google sign-in screen with request code 9001, which onActivityResult matches.
     */
    private fun loginGoogle() {
        loginType = 1
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        gsc = GoogleSignIn.getClient(this, gso)
        FirebaseAuth.getInstance()
        startActivityForResult(gsc?.signInIntent!!, 9001)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded only while the last flow was Facebook, so a Google result is not passed to an
        // older manager.
        if (callbackManager != null && loginType == 2) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }

        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and loginType must match; a cancelled or failed sign-in makes
        // getResult throw ApiException, which is caught and ignored.
        if (requestCode == 9001 && loginType == 1) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val acct = task.getResult(
                    ApiException::class.java
                )
                val idToken = acct!!.idToken
            } catch (e: ApiException) {
            }
        }
    }


    /**
     * Back closes the screen; each login button first runs checkAgreement, and a false result
     * leaves the screen as it was apart from the prompt and bounce.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> finish()
            R.id.facebook_login -> if (checkAgreement()) {
                lifecycleScope.launch { loginFb() }
            }
            R.id.google_login -> if (checkAgreement()) {
                lifecycleScope.launch { loginGoogle() }
            }
        }
    }

    override fun setTransparentStatusEnable(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_layout)
        checkBox = findViewById(R.id.cb)
        back = findViewById(R.id.back)
        facebook_login = findViewById(R.id.facebook_login)
        // Hidden from the start, though it still gets a click listener below.
        facebook_login!!.setVisibility(View.GONE)
        google_login = findViewById(R.id.google_login)
        xy_tv = findViewById(R.id.xy_tv)
        // Used only for the log line; a non-null token that has not expired counts as logged in.
        val accessToken = AccessToken.getCurrentAccessToken()
        val isLoggedIn = accessToken != null && !accessToken.isExpired
        AppLogger.log("LoginActivity", "facebook isLoggedIn：$isLoggedIn")


        back!!.setOnClickListener(this)
        facebook_login!!.setOnClickListener(this)
        google_login!!.setOnClickListener(this)
        val ssbTermsPrivacy = SpannableStringBuilder()
        val agreStr = "To continue means that you agree with the \nTearms of Service and Privacy Policy"
        val termsColor = Color.parseColor("#5AAEFF")
        // The phrase starts after the 43-character lead-in, newline included, so termsNo is 43 and
        // termsEnd is 43 + 17 = 60, the phrase length.
        val termsNo = agreStr.indexOf("Tearms of Service")
        val termsEnd = termsNo + 17
        val privacyColor = Color.parseColor("#5AAEFF")
        // The privacy phrase follows " and ", giving privacyNo 65 and privacyEnd 65 + 14 = 79.
        val privacyNo = agreStr.indexOf("Privacy Policy")
        val privacyEnd = privacyNo + 14
        ssbTermsPrivacy.append(agreStr)
        // The two spans differ only in their last argument, 1 for the terms phrase and 0 for the
        // privacy phrase.
        val termsSp: ClickableSpan = PolicyLinkSpan2(this, termsColor, 1)
        val privacySp: ClickableSpan = PolicyLinkSpan2(this, privacyColor, 0)
        ssbTermsPrivacy.setSpan(termsSp, termsNo, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssbTermsPrivacy.setSpan(privacySp, privacyNo, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        // Without LinkMovementMethod the TextView would not deliver taps to the clickable spans.
        xy_tv!!.setMovementMethod(LinkMovementMethod.getInstance())
        xy_tv!!.setText(ssbTermsPrivacy)
        val params: MutableMap<String, String?> = HashMap()
        val from = intent.getStringExtra("from")
        params["from"] = from
        MultiTypeFactory.getInstance()
    }

    companion object
}
