/*
 * Handles a book detail request started from a web event screen. On success it opens the reader
 * for bookId, using the returned name, author and cover and the source "web". On subscribe it
 * stores the subscription handle on the activity. Errors are ignored.
 */
package unnamed;

import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESWebEventActivity;
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookDetailEntity;

public final class WebBookSubscriber extends EntityAdapterBase {
    public final ESWebEventActivity activity;
    public final String bookId;

    public WebBookSubscriber(ESWebEventActivity activity, ESWebEventActivity host, String bookId) {
        // host goes to the parent together with true and 1; activity is the one used for
        // navigation and for storing the handle.
        super(host, true, 1);
        this.activity = activity;
        this.bookId = bookId;
    }

    @Override
    public final void onSuccess(BaseEntity result) {
        BookDetailEntity entity = (BookDetailEntity) result;
        // A null result is dropped, and so is any exception thrown while opening the reader.
        if (entity != null) {
            try {
                // The id comes from the constructor rather than from the entity.
                SReaderActivity.gotoActivity(activity,
                        bookId,
                        entity.name,
                        entity.author,
                        entity.cover,
                        "web");
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onError(int code, String message) {

    }

    @Override
    public final void onSubscribe(SubscriptionHandle disposable) {
        // The parent handles the subscription before the activity keeps the handle.
        super.onSubscribe(disposable);
        this.activity.subscription = disposable;
    }
}
