/*
 * Completion callback for saving a book to the shelf. On success it stamps the book's local sort
 * time and saves it through the collection helper. It then posts a BookEvent carrying the book id
 * on the default EventBus and finally calls onSaved on the listener. On error it only calls
 * onFailed. The book, source label and listener are all fixed at construction.
 */
package unnamed;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookShelfDbBean;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper.CollBookHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import java.util.List;

public final class BookShelfSaveCallback extends EntityAdapterBase {
    public final BookShelfDbBean bookShelfBean;
    public final String fromSource;
    public final SaveCallback listener;

    public BookShelfSaveCallback(TaskRunner taskRunner, BookShelfDbBean bookShelfDbBean, String str, SaveCallback saveCallback) {
        super(taskRunner, true, 0);
        this.bookShelfBean = bookShelfDbBean;
        this.fromSource = str;
        this.listener = saveCallback;
    }

    @Override
    public final void onError(int i, String str) {
        // The error code and message are not passed on; the listener learns only that the save
        // failed.
        this.listener.onFailed();
    }

    @Override
    public final void onSuccess(List list) {
        HashMap hashMap = new HashMap();
        hashMap.put("bookName", this.bookShelfBean.getName());
        hashMap.put("bookId", this.bookShelfBean.get_id());
        String str = this.fromSource;
        hashMap.put("from", str);
        MultiTypeFactory.getInstance();
        HashMap hashMap2 = new HashMap();
        int code = ShelfConstants.code;
        hashMap2.put("BookName", this.bookShelfBean.getName());
        hashMap2.put("BookID", this.bookShelfBean.get_id());
        hashMap2.put("From", str);
        MultiTypeFactory.getInstance();
        // Sort time is the current local time to the second, with a literal T between the date and
        // time parts; it is stamped before the save so the stored record carries it.
        this.bookShelfBean.setSortlocaltime(TimeFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        CollBookHelper.getsInstance().saveBook(this.bookShelfBean);
        EventBus eventBus = EventBus.getDefault();
        String str3 = this.bookShelfBean.get_id();
        BookEvent bookEvent = new BookEvent();
        bookEvent.bookId = str3;
        eventBus.post(bookEvent);
        // Called last, after the save and the event post, so the listener runs with the book
        // already stored.
        this.listener.onSaved();
    }
}
