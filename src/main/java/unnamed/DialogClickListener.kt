package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.LibBookBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper.CollBookHelper
import com.teltavik.estory.free.reader.dreame.gp.us.activity.SMainActivity
import org.greenrobot.eventbus.EventBus

/**
 * The shelf edit dialog's buttons by kind: 0 ticks all books (or unticks them all when all are
 * ticked), 1 closes the dialog, 2 and 3 take the ticked books off the shelf (the book API's and
 * this device's) and close it.
 */
class DialogClickListener(val dialog: BookDeleteDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        @Suppress("UNCHECKED_CAST")
        val books = dialog.books as ArrayList<LibBookBean>
        when (kind) {
            0 -> {
                val all = dialog.selectedCount != books.size
                books.forEach { it.isSelect = all }
                dialog.adapter.notifyDataSetChanged()
                dialog.updateSelectionState()
            }
            1 -> dialog.dismiss()
            else -> {
                val chosen = books.filter { it.isSelect }.map { it.bookId }
                if (chosen.isEmpty()) return
                chosen.forEach { CollBookHelper.getsInstance().deleteBook(it) }
                val manager = RetrofitManager.instance ?: RetrofitManager().also { RetrofitManager.instance = it }
                manager.apiRetrofit.create(BookService::class.java)
                    .delBookShelf(BookService.DelBookParams(chosen.toTypedArray()))
                    .compose(RxTransformer.instance())
                    .subscribe(SilentObserver(2))
                EventBus.getDefault().post(BookEvent())
                dialog.dismiss()
                // The shelf under the dialog shows what is left.
                ((dialog.activity as? SMainActivity)?.fragmentsList?.firstOrNull() as? LibraryFragment)?.scheduleLoad()
            }
        }
    }
}
