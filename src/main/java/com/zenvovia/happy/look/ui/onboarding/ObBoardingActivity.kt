package com.zenvovia.happy.look.ui.onboarding

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.base.BaseActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R
import kotlinx.coroutines.launch
import unnamed.ActivityObBoardingBinding
import unnamed.EventTracker
import unnamed.ItemClickListener
import unnamed.UserProperties
import unnamed.loadPlacement

/**
 * Onboarding (the Me tab's Guide row): four dramas from the onboarding placement, two picked for
 * female and two for male viewers; a card records the pick and opens that drama
 * (ItemClickListener's kind 5), Skip records no pick and goes on to the main screen.
 */
class ObBoardingActivity : BaseActivity() {

    companion object {}

    lateinit var mBinding: ActivityObBoardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityObBoardingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.skipTv.setOnClickListener {
            EventTracker.getInstance().logEvent("onboarding_skip")
            UserProperties.setProperty("onboarding_drama_preference", "no_say")
            MainActivity.start(this, 0)
            finish()
        }
        lifecycleScope.launch { loadPlacement(this@ObBoardingActivity) }
    }

    /** Fills one card with [item] (a card without a drama stays hidden); [gender] is the pick it records. */
    fun rendererItem(gender: String, item: DramaInfoItem?, cover: ImageView, labelLayout: LinearLayout, title: TextView) {
        val card = cover.parent as View
        if (item == null) {
            card.visibility = View.INVISIBLE
            return
        }
        card.visibility = View.VISIBLE
        Glide.with(this).load(item.drama_cover).centerCrop().into(cover)
        title.text = item.drama_title
        labelLayout.removeAllViews()
        item.tags?.take(2)?.forEach { tag ->
            labelLayout.addView(TextView(this).apply {
                text = tag
                textSize = 11f
                setTextColor(ContextCompat.getColor(this@ObBoardingActivity, R.color.ob_label))
                setPadding(0, 4, 12, 4)
            })
        }
        card.setOnClickListener(ItemClickListener(this, gender, 5, item))
    }
}
