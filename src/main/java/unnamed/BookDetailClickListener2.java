/*
 * Opens the book detail screen for one book when a book-mall item is clicked. The constructor
 * takes the holder that owns the list, the clicked entry and a type; the title argument is not
 * stored. Every type branch does the same work. Each one passes the holder's context, the book's
 * id and name, and a source label made from the holder's page name plus "_Tab".
 */
package unnamed;

import android.view.View;

import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity;

public final class BookDetailClickListener2 implements View.OnClickListener {
    public final BookMallEntity.DetailBean bean;
    public final BookMallListHolder owner;
    /**
     * Picks the switch branch in onClick; types 0, 1, 2 and all other values run identical code.
     */
    public final int type;

    public BookDetailClickListener2(BookMallListHolder bookMallStyleSecondHolder, String title, BookMallEntity.DetailBean detailBean, int i) {
        this.type = i;
        this.owner = bookMallStyleSecondHolder;
        this.bean = detailBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BookMallListHolder owner = this.owner;
                // getClass() throws NullPointerException here when the holder is null, so the
                // failure happens before any navigation starts.
                owner.getClass();
                MultiTypeFactory factory = MultiTypeFactory.getInstance();
                String bookId = this.bean.id;
                factory.getClass();
                // The last argument is a source label. Example: a pageName of "Home" gives
                // "Home_Tab"; a null pageName gives "null_Tab" through string concatenation.
                ESBookDetailActivity.gotoActivity(owner.context, this.bean.id, this.bean.name, owner.pageName + "_Tab");
                return;
            case 1:
                BookMallListHolder owner2 = this.owner;
                owner2.getClass();
                MultiTypeFactory factory2 = MultiTypeFactory.getInstance();
                String bookId2 = this.bean.id;
                factory2.getClass();
                ESBookDetailActivity.gotoActivity(owner2.context, this.bean.id, this.bean.name, owner2.pageName + "_Tab");
                return;
            case 2:
                BookMallListHolder owner3 = this.owner;
                owner3.getClass();
                MultiTypeFactory factory3 = MultiTypeFactory.getInstance();
                String bookId3 = this.bean.id;
                factory3.getClass();
                ESBookDetailActivity.gotoActivity(owner3.context, this.bean.id, this.bean.name, owner3.pageName + "_Tab");
                return;
            default:
                BookMallListHolder owner4 = this.owner;
                owner4.getClass();
                MultiTypeFactory factory4 = MultiTypeFactory.getInstance();
                String bookId4 = this.bean.id;
                factory4.getClass();
                ESBookDetailActivity.gotoActivity(owner4.context, this.bean.id, this.bean.name, owner4.pageName + "_Tab");
                return;
        }
    }
}
