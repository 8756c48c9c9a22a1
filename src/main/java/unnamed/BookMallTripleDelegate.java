/*
 * Binds a book-mall row that shows three books side by side. bind accepts only entities whose type
 * matches getItemType. It shows a switch icon only when more than three books exist, then fills
 * three slots from detail starting at pageIndex. Each slot goes through bindBook, which loads the
 * cover, sets the name and attaches a click handler; bind itself sets the exclusive badge, the
 * audio icon and the read count. The switch icon's listener is handed this binder, the entity, the
 * full list and all nine slot views, so it can rebind the slots later through the shared pageIndex
 * field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity;

import java.util.List;
import java.util.Locale;

public final class BookMallTripleDelegate extends ItemBinder{

    public String title;
    /**
     * Start of the three-book window in detail. bind reads indices pageIndex, pageIndex + 1 and
     * pageIndex + 2, so pageIndex + 2 must stay below detail.size(). The field is public and the
     * switch listener receives this binder, so the window position lives here rather than in the
     * holder.
     */
    public int pageIndex;

    @Override
    public int getItemType() {
        // Same value bind requires in bookMallEntity.type, so an entity of any other type returns
        // early and leaves the holder as it was.
        return 58;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.book_city_new_layout;
    }

    @Override
    public void bind(final SimpleViewHolder simpleViewHolder, final Object o, final int n) {
        final BookMallEntity bookMallEntity = (BookMallEntity)o;
        if (bookMallEntity.type != 58) {
            return;
        }
        final List<BookMallEntity.DetailBean> detail = bookMallEntity.detail;
        final int size = detail.size();
        // With fewer than three books nothing is bound, so a recycled holder keeps the content it
        // showed before.
        if (size >= 3) {
            // With exactly three books there is no other window to switch to, so the icon is
            // hidden; with five books it is shown.
            if (detail.size() > 3) {
                simpleViewHolder.getView(R.id.switch_iv).setVisibility(View.VISIBLE);
            }
            else {
                simpleViewHolder.getView(R.id.switch_iv).setVisibility(View.GONE);
            }

            simpleViewHolder.setText2(R.id.top_title, bookMallEntity.label);
            // The first slot takes the book at pageIndex; the next two slots take the following
            // two books, so with pageIndex 0 the row shows books 0, 1 and 2.
            final BookMallEntity.DetailBean detailBean = detail.get(pageIndex);
            final ImageView imageView = (ImageView)simpleViewHolder.getView(R.id.cover);
            final TextView textView = (TextView)simpleViewHolder.getView(R.id.bookname);
            final ConstraintLayout constraintLayout = (ConstraintLayout)simpleViewHolder.getView(R.id.book_cl);
            bindBook(detailBean, bookMallEntity.label, textView, imageView,simpleViewHolder, constraintLayout);
            simpleViewHolder.getView(R.id.exclusive_img).setVisibility(detailBean.exclusive ? View.VISIBLE : View.GONE);
            simpleViewHolder.getView(R.id.listen_iv).setVisibility(detailBean.with_audio ? View.VISIBLE : View.GONE);
            // Read count is shown in thousands with one decimal, using the default locale: 1500
            // gives 1.5K and 800 gives 0.8K, and the decimal separator follows the locale.
            simpleViewHolder.setText2(R.id.look_num, String.format(Locale.getDefault(), "%.1fK", detailBean.read_count / 1000.0f));
            final BookMallEntity.DetailBean detailBean2 = detail.get(pageIndex + 1);
            final ImageView imageView2 = (ImageView)simpleViewHolder.getView(R.id.cover1);
            final TextView textView2 = (TextView)simpleViewHolder.getView(R.id.bookname1);
            final ConstraintLayout constraintLayout2 = (ConstraintLayout)simpleViewHolder.getView(R.id.book_cl1);
            bindBook(detailBean2, bookMallEntity.label, textView2, imageView2, simpleViewHolder, constraintLayout2);
            simpleViewHolder.getView(R.id.exclusive_img1).setVisibility(detailBean2.exclusive ? View.VISIBLE : View.GONE);
            simpleViewHolder.getView(R.id.listen_iv1).setVisibility(detailBean2.with_audio ? View.VISIBLE : View.GONE);
            simpleViewHolder.setText2(R.id.look_num1, String.format(Locale.getDefault(), "%.1fK", detailBean2.read_count / 1000.0f));
            final BookMallEntity.DetailBean detailBean3 = detail.get(pageIndex + 2);
            final ImageView imageView3 = (ImageView)simpleViewHolder.getView(R.id.cover2);
            final TextView textView3 = (TextView)simpleViewHolder.getView(R.id.bookname2);
            final ConstraintLayout constraintLayout3 = (ConstraintLayout)simpleViewHolder.getView(R.id.book_cl2);
            bindBook(detailBean3, bookMallEntity.label, textView3, imageView3, simpleViewHolder, constraintLayout3);
            simpleViewHolder.getView(R.id.exclusive_img2).setVisibility(detailBean3.exclusive ? View.VISIBLE : View.GONE);
            simpleViewHolder.getView(R.id.listen_iv2).setVisibility(detailBean3.with_audio ? View.VISIBLE : View.GONE);
            simpleViewHolder.setText2(R.id.look_num2, String.format(Locale.getDefault(), "%.1fK", detailBean3.read_count / 1000.0f));
            // Set on every bind with the views of this holder, so the listener always refers to
            // the slots currently shown.
            simpleViewHolder.getView(R.id.switch_iv).setOnClickListener(new BookSwitchClickListener(this, bookMallEntity, detail, textView, imageView, simpleViewHolder, constraintLayout, textView2, imageView2, constraintLayout2, textView3, imageView3, constraintLayout3));
        }
    }


    /**
     * Fills one slot. The cover URL is a fixed image base with detailBean.cover appended, loaded
     * through Glide with a loading placeholder until the image arrives. The name is trimmed before
     * display, so it must not be null. Tapping the slot's container creates a ClickHandler2
     * carrying this binder, the row label and the book.
     */
    public final void bindBook(final BookMallEntity.DetailBean detailBean, final String title, final TextView textView, final ImageView imageView, final SimpleViewHolder simpleViewHolder, final ConstraintLayout constraintLayout) {
        final StringBuilder sb = new StringBuilder();
        sb.append("https://s.cdn.example/images/");
        sb.append(detailBean.cover);
        Glide.with(simpleViewHolder.itemView.getContext())
                .load(sb.toString())
                .apply(new GlideRequestOptions().placeholder(R.drawable.ic_book_loading_v))
                .into(imageView);
        textView.setText(detailBean.name.trim());
        constraintLayout.setOnClickListener(new ClickHandler2(this, title, detailBean));
    }
}
