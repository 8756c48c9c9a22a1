package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.activity.author.SAuthorCenterActivity

/** The author page's back arrow (ClickDispatcher's last kind, taken out of that merged class). */
class AuthorCenterBackListener(val activity: SAuthorCenterActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}
