/*
 * Binds one book entry to a list cell. It loads the cover with a loading placeholder, fills in the
 * name and a read count in thousands, makes the cover clickable, and shows or hides the exclusive
 * and audio badges. It reports item type 1 and its own layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity;

import java.util.Locale;

public final class BookItemProvider extends ItemViewProvider {

    public String label;

    @Override
    public final void convert(SimpleViewHolder simpleViewHolder, Object obj, int i) {
        BookMallEntity.DetailBean detailBean = (BookMallEntity.DetailBean) obj;
        ImageView imageView = (ImageView) simpleViewHolder.getView(R.id.book_cover_iv);
        // The cover path is appended to a fixed base address, and the same loading drawable is
        // passed to both option calls on GlideRequestOptions.
        Glide.with(simpleViewHolder.itemView.getContext()).load("https://cdn.example/images/" + detailBean.cover).apply(((GlideRequestOptions) new GlideRequestOptions().f(R.drawable.ic_book_loading_v)).k(R.drawable.ic_book_loading_v)).into(imageView);
        simpleViewHolder.setText2(R.id.book_name_tv, detailBean.name);
        // read_count is divided by 1000 and printed with one decimal in the device locale, e.g.
        // 1250 gives 1.3K, or 1,3K where a comma is the decimal mark; 400 gives 0.4K.
        simpleViewHolder.setText2(R.id.look_num, String.format(Locale.getDefault(), "%.1fK", Float.valueOf((float) detailBean.read_count / 1000f)));
        // Only the cover image gets a click listener, which receives this provider, the entry, 0
        // and the holder.
        imageView.setOnClickListener(new ItemClickListener(this, detailBean, 0, simpleViewHolder));
        // GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
        simpleViewHolder.getView(R.id.exclusive_img).setVisibility(detailBean.exclusive ? View.VISIBLE : View.GONE);
        simpleViewHolder.getView(R.id.listen_iv).setVisibility(detailBean.with_audio ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.book_item_layout;
    }

    @Override
    public final int getItemType() {
        return 1;
    }
}
