package unnamed

import android.view.View
import org.greenrobot.eventbus.EventBus

/** The book detail's chapter row (ClickRouter's kind 1, taken out of that merged class): posts CoinIconAdEvent. */
class ChapterRowClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        EventBus.getDefault().post(CoinIconAdEvent())
    }
}
