package unnamed

import android.text.TextUtils
import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity
import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.SearchLenovoResultEntity
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

/**
 * The reader search's steps by kind: 13 lets a typed text through to suggestions only when it is
 * not blank; 14 asks the book API for suggestions for it; 15 opens the tapped result's detail.
 */
class CallbackAdapter(val target: Any?, val kind: Int) :
    Predicate<String>, Function<String, ObservableSource<SearchLenovoResultEntity>>, ItemClickListener3 {

    override fun test(text: String): Boolean = !TextUtils.isEmpty(text.trim())

    override fun apply(text: String): ObservableSource<SearchLenovoResultEntity> {
        val manager = RetrofitManager.instance ?: RetrofitManager().also { RetrofitManager.instance = it }
        return manager.apiRetrofit.create(BookService::class.java).searchLenovoWords(text)
            .subscribeOn(Schedulers.io())
    }

    override fun onItemClick(adapter: BaseItemAdapter, view: View, position: Int) {
        val activity = target as ESearchActivity
        val book = adapter.items[position] as BookEntity
        if (book.getItemType() == 1) return
        ESBookDetailActivity.gotoActivity(activity, book.id, book.name, "search")
    }
}
