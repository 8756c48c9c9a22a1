/*
 * Shows an author-screen network response on SAuthorCenterActivity, using mode to choose the
 * branch. Mode 0 fills the story count and the book list. Any other mode reveals the data view and
 * shows the author's name and like total. onError takes no action in either mode.
 */
package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.activity.author.SAuthorCenterActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.AuthorBookEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.AuthorInfoEntity

class AuthorDataObserver(private val activity: SAuthorCenterActivity, private val mode: Int) :
    EntityAdapterBase(activity, false, 1) {
    override fun onError(code: Int, msg: String) {
        when (mode) {
            0 -> {
            }

            else -> {
            }
        }
    }

    override fun onSuccess(entity: BaseEntity<*>?) {
        when (mode) {
            0 -> {
                // A null entity returns without touching the screen. A non-null entity of another
                // type fails this cast with ClassCastException.
                val bookList = entity as AuthorBookEntity?
                if (bookList == null) {
                    return
                }
                activity.mBinding.tvStoryCount.text = "Stories(${bookList.total})"
                // bookAdapter must already be set when a mode-0 response arrives, or the !!
                // throws.
                activity.bookAdapter!!.setItems(bookList.items)
            }

            else -> {
                val info = entity as AuthorInfoEntity?
                activity.onShowDataView()
                info?.let {
                    this.activity.mBinding.tvAuthorName.text = it.name
                    activity.mLikeNum = it.total_likes
                }
            }
        }
    }
}
