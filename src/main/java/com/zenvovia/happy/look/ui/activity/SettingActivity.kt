package com.zenvovia.happy.look.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.zenvovia.happy.look.ui.base.BaseActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R

import unnamed.NavBackImage
import unnamed.RowIconItem
import unnamed.ServiceLocator
import unnamed.SettingAction

/**
 * The drama app's settings (opened from the Me tab's settings icon): language, about and account
 * deletion, each row running its SettingAction.
 */
class SettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SettingScreen()
        }
    }

    @Composable
    fun SettingScreen() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF181A25))
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            NavBackImage(stringResource(id = R.string.mine_settings)) { finish() }
            RowIconItem(R.drawable.ic_setting_language, R.string.mine_language, Color(0xFF1E2531), SettingAction(this@SettingActivity, 1))
            RowIconItem(R.drawable.ic_setting_about, R.string.about, Color(0xFF1E2531), SettingAction(this@SettingActivity, 2))
            RowIconItem(R.drawable.ic_setting_delete, R.string.delete_account, Color(0xFF1E2531), SettingAction(this@SettingActivity, 3), isLast = true)
        }
    }

    /** The backend has deleted the account: the saved session goes with it. */
    fun onUserDeleted() {
        ServiceLocator.saveUser(null)
    }

    /** Starts the app afresh from its launcher, which signs in anew, and closes the old screens. */
    fun afterUserDeleted() {
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        finish()
    }
}
