/*
 * Click listener for the library shelf whose action is fixed by a type code. Type 0 opens the
 * history screen with the source label ShelfHistoryCard. Every other type opens a delete dialog
 * listing the shelf's books, then logs Shelf_Edit_Show. The fragment's host activity and adapter
 * items are read at click time, not at construction.
 */
package unnamed;

import android.view.View;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESHistoryActivity;
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseAppCompatActivity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.LibBookBean;

import java.util.ArrayList;
import java.util.Iterator;

public final class ShelfClickListener implements View.OnClickListener {
    public final int type;
    public final LibraryFragment fragment;

    public ShelfClickListener(LibraryFragment libraryFragment, int i2) {
        this.type = i2;
        this.fragment = libraryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LibraryFragment libraryFragment = this.fragment;
        switch (this.type) {
            case 0:
                ESHistoryActivity.gotoActivity(libraryFragment.getActivity(), "ShelfHistoryCard");
                return;
            default:
                // The host activity is cast, so the fragment must be attached to a
                // BaseAppCompatActivity when clicked.
                BaseAppCompatActivity activity = (BaseAppCompatActivity) libraryFragment.getActivity();
                BookDeleteDialog bookDeleteDialog = new BookDeleteDialog(activity, R.style.dialogBg_dark_075);
                // A fresh list is created on each click, so the dialog holds only the items
                // present now.
                bookDeleteDialog.books = new ArrayList();
                bookDeleteDialog.activity = activity;
                Iterator it = libraryFragment.adapter.items.iterator();
                while (it.hasNext()) {
                    LibBookBean libBookBean = (LibBookBean) it.next();
                    // Only items of type 1 are offered, and each has its selection cleared so the
                    // dialog opens with nothing picked.
                    if (libBookBean.type == 1) {
                        libBookBean.isSelect = false;
                        bookDeleteDialog.books.add(libBookBean);
                    }
                }
                bookDeleteDialog.show();
                MultiTypeFactory.getInstance();
                MultiTypeFactory.logEvent("Shelf_Edit_Show");
                return;
        }
    }
}
