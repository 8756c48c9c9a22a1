package unnamed;

import android.text.TextUtils;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookShelfDbBean;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper.CollBookHelper;

import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Implements many single-method callbacks in one class. Methods that read kind branch on it, and
 * the rest behave identically for every instance. Its ExoPlayer/Media3 extractor, Firebase, Id3,
 * Unity token, Vungle and HTTP-log parts stand in MultiPurposeCallbackLibraryParts.
 */
public final class MultiPurposeCallback implements Function<Object, Object>, Predicate<Object> {
    public final int kind;

    public MultiPurposeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        List<BookShelfDbBean> list = (List) obj;
        // A null or empty list is returned as is, without saving.
        if (list == null || list.size() <= 0) {
            return list;
        }
        // Logs one trace per entry.
        for (int i = 0; i < list.size(); i++) {
            BookShelfDbBean bookShelfDbBean = list.get(i);
            bookShelfDbBean.getName();
            bookShelfDbBean.getSortlocaltime();
            bookShelfDbBean.getIsRecommend();
            AppLogger.trace("LibraryFragment");
        }
        // The whole list is saved in a single call, and the same list object is returned.
        CollBookHelper.getsInstance().saveBooks(list);
        return list;
    }

    @Override
    public final boolean test(Object obj) {
        Long value = (Long) obj;
        // Passes only when BOOK_SESSION_TOKEN is non-empty. A missing token reads as empty and
        // fails.
        if (!TextUtils.isEmpty(AppUtils4.getString2("BOOK_SESSION_TOKEN", ""))) {
            AppLogger.trace("LibraryFragment");
            return true;
        }
        AppLogger.trace("LibraryFragment");
        return false;
    }

}
