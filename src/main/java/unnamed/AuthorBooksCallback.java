/*
 * Fills the author section of a book detail screen from the author's other books. On success it
 * drops the current book from the list, then either shows a title, the items and possibly a
 * view-all link, or hides the section when nothing is left. Both callbacks mark the "getBookLikes"
 * request complete in RequestTracker, except a success that arrives after the screen has finished.
 */
package unnamed;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.AuthorBookEntity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookDetailEntity;

import java.util.Iterator;

public final class AuthorBooksCallback extends EntityAdapterBase {
    public final BookDetailFragment detailFragment;
    public final BookDetailEntity book;

    /**
     * fragment receives the views; owner is passed separately to the base adapter.
     */
    AuthorBooksCallback(BookDetailFragment fragment, BookDetailFragment owner, BookDetailEntity bookDetailEntity) {
        super(owner, false, 1);
        this.detailFragment = fragment;
        this.book = bookDetailEntity;
    }

    @Override
    public final void onError(int i, String str) {
        RequestTracker.complete("getBookLikes");
    }

    @Override
    public final void onSuccess(BaseEntity baseEntity) {
        AuthorBookEntity authorBookEntity = (AuthorBookEntity) baseEntity;
        BookDetailFragment fragment = this.detailFragment;
        int size;
        try {
            // Returning here skips marking the request complete.
            if (fragment.isUIFinish()) {
                return;
            }
            RequestTracker.complete("getBookLikes");
            if (authorBookEntity == null) {
                return;
            }
            // A null items list throws here and is swallowed, ending the call without changing any
            // view.
            size = authorBookEntity.items.size();
        } catch (Exception e) {
            return;
        }
        try {
            // Leave the current book out of the author's other stories
            if (size > 0) {
                Iterator<AuthorBookEntity.ItemsBean> it = authorBookEntity.items.iterator();
                while (it.hasNext()) {
                    AuthorBookEntity.ItemsBean itemsBean = it.next();
                    if (itemsBean.id.equals(this.book.id)) {
                        authorBookEntity.items.remove(itemsBean);
                        // Only the first match is removed; breaking out right after the removal
                        // keeps the iterator from being advanced over a modified list.
                        break;
                    }
                }
            }
            if (authorBookEntity.items.size() > 0) {
                fragment.authorTitleView.setText("Stories by " + this.book.author);
                fragment.authorLayout.setData(authorBookEntity.items, ReadTheme.night_mode);
                fragment.authorTitleView.setVisibility(0);
                fragment.authorLayout.setVisibility(0);
                // The view-all link needs at least three remaining items; for example three items
                // that include the current book leave two, so the link is hidden.
                if (authorBookEntity.items.size() >= 3) {
                    fragment.authorViewAllView.setVisibility(0);
                    fragment.authorViewAllView.setOnClickListener(new ClickDispatcher(this, 12));
                    return;
                }
                fragment.authorViewAllView.setVisibility(8);
                return;
            }
            // An empty list hides the title, the list and the link (8 is View.GONE).
            fragment.authorTitleView.setVisibility(8);
            fragment.authorLayout.setVisibility(8);
            fragment.authorViewAllView.setVisibility(8);
        } catch (Exception e) {
            // failures while filling the author section are ignored
        }
    }
}
