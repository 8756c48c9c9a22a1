/*
 * Binds a hot-list book entry to a list item: the cover, a rank badge, the name, the read count
 * and the author, plus click listeners. It also sizes each item to half the screen width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity;

import java.util.List;
import java.util.Locale;

public final class HotListAdapter extends BaseItemAdapter{

    public Context context;
    public String label;

    @Override
    public final void bindItem(SimpleViewHolder simpleViewHolder, Object obj) {
        // The item object must be a BookMallEntity.HotListBean, or the cast throws.
        BookMallEntity.HotListBean hotListBean = (BookMallEntity.HotListBean) obj;
        // The cover path is appended to a fixed prefix and passed, together with the book
        // ImageView, through the call chain.
        com.bumptech.glide.a.e(context)
                .l("https://cdn.example/images/" + hotListBean.cover)
                .D((ImageView) simpleViewHolder.getView(R.id.book));
        TextView textView = (TextView) simpleViewHolder.getView(R.id.author);
        // The top three positions each get their own badge drawable, empty badge text and author
        // colour. From position 3 on, a grey badge shows the 1-based rank, so position 3 displays
        // 4.
        if(simpleViewHolder.getPosition() == 0) {
            simpleViewHolder.getView(R.id.rank_iv).setBackgroundResource(R.drawable.ic_rank_nun_1);
            simpleViewHolder.setText2(R.id.rank_iv, "");
            textView.setTextColor(Color.parseColor("#FF4747"));

        }else if(simpleViewHolder.getPosition() == 1) {
            simpleViewHolder.getView(R.id.rank_iv).setBackgroundResource(R.drawable.ic_rank_nun_2);
            simpleViewHolder.setText2(R.id.rank_iv, "");
            textView.setTextColor(Color.parseColor("#FF47C0"));

        }else if(simpleViewHolder.getPosition() == 2) {
            simpleViewHolder.getView(R.id.rank_iv).setBackgroundResource(R.drawable.ic_rank_nun_3);
            simpleViewHolder.setText2(R.id.rank_iv, "");
            textView.setTextColor(Color.parseColor("#FFB83E"));

        }else {
            simpleViewHolder.getView(R.id.rank_iv).setBackgroundResource(R.drawable.rank_grey_icon);
            simpleViewHolder.setText2(R.id.rank_iv, "" + (simpleViewHolder.getPosition() + 1));
            textView.setTextColor(Color.parseColor("#CCCCCC"));
        }
        simpleViewHolder.setText2(R.id.name, hotListBean.name);
        // The read count is shown in thousands with one decimal under the device locale, so 15300
        // becomes 15.3K; in some locales the decimal mark is a comma.
        simpleViewHolder.setText2(R.id.look_num, String.format(Locale.getDefault(),"%.1fK", hotListBean.read_count / 1000.0f) );
        simpleViewHolder.setText2(R.id.author, hotListBean.author);

        simpleViewHolder.getView(R.id.root_layout).setOnClickListener(new ItemClickListener(8,this,hotListBean));
        textView.setOnClickListener(new ClickDispatcher(0));

        LinearLayout all = (LinearLayout) simpleViewHolder.getView(R.id.root_layout);
        // The cast assumes the root layout sits directly in a RecyclerView.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) all.getLayoutParams();
        // On a screen 1080 pixels wide this gives 540; without mContext the width is 0.
        params.width = mContext != null ? mContext.getResources().getDisplayMetrics().widthPixels / 2 : 0;
        all.setLayoutParams(params);
    }

    public HotListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
