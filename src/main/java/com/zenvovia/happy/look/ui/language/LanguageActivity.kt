package com.zenvovia.happy.look.ui.language

import android.os.Bundle
import com.zenvovia.happy.look.ui.base.BaseActivity
import unnamed.ContentFragment

/**
 * The language screen: hosts the language list (ContentFragment), with its back button when the
 * opener passes can_back. Choosing a language restarts the app from the splash (BannerLazyInitializer
 * kind 19 on this activity).
 */
class LanguageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ContentFragment(intent.getBooleanExtra("can_back", false)))
                .commit()
        }
    }
}
