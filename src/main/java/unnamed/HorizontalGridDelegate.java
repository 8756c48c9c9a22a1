/*
 * Binds book-mall rows of type 52 into a horizontally scrolling three-row grid. getItemType and
 * getLayoutId tell the ItemBinder base which rows and which layout this binder handles. On every
 * bind, bindItem fills the label and builds a fresh GridLayoutManager and HorizontalBookAdapter
 * for the nested RecyclerView. context and dataType are read at bind time and copied into the
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity;

import java.util.List;

public final class HorizontalGridDelegate extends ItemBinder {
    public String dataType;
    public Context context;

    @Override // unnamed.ItemBinder
    public final void bindItem(SimpleViewHolder simpleViewHolder, Object item, int i) {
        BookMallEntity bookMallEntity = (BookMallEntity) item;
        // Rows of any other type are left untouched, so a recycled holder keeps whatever it showed
        // before.
        if (bookMallEntity.type == 52) {
            // An empty or null label skips the update, leaving the previous text in the label
            // view.
            if (!TextUtils.isEmpty(bookMallEntity.label)) {
                simpleViewHolder.setText2(R.id.label_tv, bookMallEntity.label);
            }
            List<BookMallEntity.DetailBean> detailList = bookMallEntity.detail;
            RecyclerView listView = (RecyclerView) simpleViewHolder.getView(R.id.recyclerView);
            // With horizontal orientation, the span count of 3 is the number of rows, not columns.
            GridLayoutManager manager = new GridLayoutManager(this.context, 3);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            listView.setLayoutManager(manager);
            HorizontalBookAdapter adapter = new HorizontalBookAdapter(0, detailList);
            adapter.context = this.context;
            adapter.dataType = dataType;
            adapter.setup();
            listView.setAdapter(adapter);
        }
    }

    @Override // unnamed.ItemBinder
    public final int getLayoutId() {
        return R.layout.book_city_horizontal_grid;
    }

    @Override // unnamed.ItemBinder
    public final int getItemType() {
        return 52;
    }
}
