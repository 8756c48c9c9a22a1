package com.zenvovia.happy.look.ui.activity

import android.os.Bundle
import com.zenvovia.happy.look.ui.base.BaseActivity
import unnamed.DramaListFragment

/** My List on its own screen (from the Me tab): the My List tab's fragment, full screen. */
class MyListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DramaListFragment())
                .commit()
        }
    }
}
