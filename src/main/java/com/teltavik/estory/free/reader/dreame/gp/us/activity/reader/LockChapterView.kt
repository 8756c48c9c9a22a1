/*
 * Inflates the lock layout into itself and exposes three click hooks: the unlock button, the VIP
 * button and the cover as a whole. refreshView recolours it from the current reading style.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.activity.reader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import unnamed.ReaderUtils

/**
 * The cover over a locked chapter: unlock it (by an ad), go VIP, or open the menu; it takes the
 * reading theme's colours.
 */
class LockChapterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val unlockBtn: TextView
    private val vipBtn: TextView
    private val tipsTv: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.lock_chapter_layout, this, true)
        unlockBtn = findViewById<TextView>(R.id.unlock_chapter_tv)!!
        vipBtn = findViewById<TextView>(R.id.goto_vip_tv)!!
        tipsTv = findViewById<TextView>(R.id.lock_tips_tv)!!
        // Being clickable, the cover takes taps anywhere on it, so they don't fall through to the
        // page beneath.
        isClickable = true
    }

    fun setOnClickLockChapter(listener: OnClickListener) = unlockBtn.setOnClickListener(listener)

    fun setOnClickGotoVip(listener: OnClickListener) = vipBtn.setOnClickListener(listener)

    /**
     * The listener goes on the frame itself, so it fires for taps outside the two buttons.
     */
    fun setOnClickMenu(listener: OnClickListener) = setOnClickListener(listener)

    fun refreshView() {
        // The style is read on each call, so this must be called again after the reading theme
        // changes.
        val theme = ReaderUtils.getInstance().getReadBookStyle()
        setBackgroundColor(theme.backgroundColor)
        tipsTv.setTextColor(theme.textColor)
    }
}
