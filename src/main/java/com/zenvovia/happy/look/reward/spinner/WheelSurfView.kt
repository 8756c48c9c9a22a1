package com.zenvovia.happy.look.reward.spinner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import unnamed.SpinListener

/**
 * The reward wheel: its disc (WheelSurfPanView), a pointer at the top and a go button in the middle.
 * Go starts a spin unless one is playing; the rotate listener hears the start and where the disc stopped.
 */
class WheelSurfView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val panView = WheelSurfPanView(context)
    val goButton = TextView(context)
    private var playing = false
    private var rotateListener: SpinListener? = null

    init {
        addView(panView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val density = resources.displayMetrics.density
        val pointer = View(context)
        pointer.setBackgroundColor(Color.WHITE)
        addView(pointer, LayoutParams((8 * density).toInt(), (28 * density).toInt(), Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        goButton.text = "GO"
        goButton.gravity = Gravity.CENTER
        goButton.setTextColor(Color.WHITE)
        goButton.setBackgroundColor(Color.rgb(0x8E, 0x24, 0xAA))
        val goSize = (72 * density).toInt()
        addView(goButton, LayoutParams(goSize, goSize, Gravity.CENTER))
        goButton.setOnClickListener { spin() }
    }

    fun setRotateListener(listener: SpinListener?) {
        rotateListener = listener
        panView.spinListener = listener
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    fun isPlaying(): Boolean = playing

    /** The go button: a spin starts unless one is playing. */
    fun spin() {
        if (playing) return
        playing = true
        rotateListener?.onSpinStart()
    }

    fun startRotate(position: Int) = panView.startRotate(position)

    fun stopRotate(position: Int) = panView.stopRotate(position)

    /** Stops the disc's turn without telling the listener (the screen is going). */
    fun cancelYuanHuanAnim() = panView.cancel()
}
