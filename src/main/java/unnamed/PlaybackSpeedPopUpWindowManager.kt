package unnamed

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The playback-speed popup of the detail screen: speedViews maps each option's view id to its
 * text and speed; picking one marks it, tells onSpeedSelected and closes the popup.
 */
class PlaybackSpeedPopUpWindowManager {
    var popupWindow: PopupWindow? = null
    var contentView: View? = null
    var speedViews: Map<Int, Pair<TextView?, Float>> = emptyMap()
    var onSpeedSelected: ((Float) -> Unit)? = null

    fun show(anchor: View) {
        popupWindow?.showAsDropDown(anchor)
    }

    fun select(speed: Float) {
        speedViews.values.forEach { (view, value) -> view?.isSelected = value == speed }
        onSpeedSelected?.invoke(speed)
        popupWindow?.dismiss()
    }
}
