package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity

/**
 * The reader's page taps and its page loader's link to the screen, by kind: 11, a tap on a page,
 * shows or hides the reader's menu; the target is the reader (ChapterPager.navigationHolder).
 */
open class ActionDelegate(val target: Any?, val kind: Int) : ItemClickListener4 {
    override fun onItemClick(view: View, position: Int) {
        if (kind == 11) (target as SReaderActivity).toggleMenu()
    }
}
