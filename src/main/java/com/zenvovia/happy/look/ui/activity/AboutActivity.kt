/*
 * Shows an About screen built with Jetpack Compose: a back bar, the launcher icon, the app name
 * and a fixed version label, then two rows that open the privacy policy and terms of use pages in
 * WebActivity. onCreate installs AboutScreen as the content. Taps on the header column increase
 * clickCount, a public field.
 */
package com.zenvovia.happy.look.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvovia.happy.look.ui.base.BaseActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R

import unnamed.NavBackImage
import unnamed.RowIconItem

class AboutActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen with a plain explicit intent that carries no extras or flags.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    /**
     * Exposed as a public JVM field and raised once per tap on the header column. It starts at 0
     * for each new activity instance and is not put in savedInstanceState.
     */
    @JvmField
    var clickCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installs the Compose tree as this activity's content.
        setContent {
            AboutScreen()
        }
    }

    /**
     * Lays out the whole screen as one top-aligned column. The background is applied before the
     * bar paddings, so the dark colour reaches the screen edges while the content stays clear of
     * the status and navigation bars.
     */
    @Preview(showBackground = false, showSystemUi = false)
    @Composable
    fun AboutScreen() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF181A25))
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back action only finishes this activity, which returns to whatever started it.
            NavBackImage(stringResource(id = R.string.about)) { finish() }

            // clickCount is a plain field rather than Compose state, so the increments never
            // trigger recomposition.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .clickable { clickCount++ },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painter = painterResource(id = R.mipmap.ic_about_launcher),
                    contentDescription = null,
                    modifier = Modifier.size(70.dp)
                )

                Text(
                    text = stringResource(id = R.string.app_name),
                    color = Color.White,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(top = 14.dp)
                )

                // The version shown is the literal passed as the format argument of
                // R.string.version; it is not read from the package at runtime.
                Text(
                    text = stringResource(id = R.string.version, "2.17.00"),
                    color = Color(0xFF8D8F90),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }

            Spacer(modifier = Modifier.height(40.dp))

            // Each row passes its own localized title to WebActivity as the page title, along with
            // a fixed URL to load.
            RowIconItem(
                iconId = R.drawable.ic_private_policy,
                text = R.string.private_policy,
                iconTint = Color(0xFF1E2531),
                onClick = {
                    WebActivity.start(this@AboutActivity, getString(R.string.private_policy), "https://docs.example/privacy-policy")
                }
            )

            RowIconItem(
                iconId = R.drawable.ic_terms_of_use,
                text = R.string.terms_of_use,
                iconTint = Color(0xFF1E2531),
                onClick = {
                    WebActivity.start(this@AboutActivity, getString(R.string.terms_of_use), "https://docs.example/terms-of-service")
                },
                isLast = false
            )
        }
    }

}
