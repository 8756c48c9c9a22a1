/*
 * Binds one author ranking entry to a list cell: it loads the avatar as a round image, styles the
 * rank badge and description color by position, fills the name, like count and book name, and
 * sizes the cell to half the screen width. Image loading uses context, while the width uses the
 * base mContext.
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

public final class RankAuthorItemAdapter extends BaseItemAdapter {
    public Context context;

    public RankAuthorItemAdapter(int i, List list) {
        super(i, list);
    }

    @Override
    public final void convert(SimpleViewHolder simpleViewHolder, Object obj) {
        int i;
        BookMallEntity.AuthorListBean authorListBean = (BookMallEntity.AuthorListBean) obj;
        // The avatar path from the entry is appended to a fixed base address.
        ImageRequestBuilder request = com.bumptech.glide.a.e(this.context).l("https://s.cdn.example/images/" + authorListBean.author_info.avatar);
        GlideRequestOptions placeholderOptions = (GlideRequestOptions) new GlideRequestOptions().placeholder(R.drawable.share_default_avatar);
        // The placeholder shows until the image loads, and the circle transform crops the result
        // round.
        request.apply(placeholderOptions).apply((GlideRequestOptions) new GlideRequestOptions().transform(new CircleTransform(), true)).into((ImageView) simpleViewHolder.getView(R.id.avatar));
        TextView textView = (TextView) simpleViewHolder.getView(R.id.desc);
        // Positions 0 to 2 get a colored badge image and no text; later positions show a plain
        // badge with the one-based rank, so position 3 shows 4.
        if (simpleViewHolder.getPosition() == 0) {
            simpleViewHolder.getView(R.id.rank_tv).setBackgroundResource(R.drawable.rank_red_r_icon);
            simpleViewHolder.setText(R.id.rank_tv, "");
            textView.setTextColor(Color.parseColor("#FF4747"));
        } else if (simpleViewHolder.getPosition() == 1) {
            simpleViewHolder.getView(R.id.rank_tv).setBackgroundResource(R.drawable.rank_purple_r_icon);
            simpleViewHolder.setText(R.id.rank_tv, "");
            textView.setTextColor(Color.parseColor("#FF47C0"));
        } else if (simpleViewHolder.getPosition() == 2) {
            simpleViewHolder.getView(R.id.rank_tv).setBackgroundResource(R.drawable.rank_yellow_r_icon);
            simpleViewHolder.setText(R.id.rank_tv, "");
            textView.setTextColor(Color.parseColor("#FFB83E"));
        } else {
            simpleViewHolder.getView(R.id.rank_tv).setBackgroundResource(R.drawable.round_360_3b3b41);
            simpleViewHolder.setText(R.id.rank_tv, "" + (simpleViewHolder.getPosition() + 1));
            textView.setTextColor(Color.parseColor("#CCCCCC"));
        }
        simpleViewHolder.setText(R.id.name, authorListBean.author_info.name);
        Locale locale = Locale.getDefault();
        // Likes are shown in thousands with one decimal in the default locale, so 12345 likes
        // becomes 12.3K, or 12,3K where the comma is the decimal mark.
        simpleViewHolder.setText(R.id.zan_num, String.format(locale, "%.1fK", Float.valueOf(((float) authorListBean.author_info.likes) / 1000.0f)));
        simpleViewHolder.setText(R.id.desc, authorListBean.book_info.name);
        // The whole cell and the description each get their own new ClickRouter with kind 0.
        simpleViewHolder.getView(R.id.root_layout).setOnClickListener(new ClickRouter(0));
        textView.setOnClickListener(new ClickRouter(0));
        LinearLayout linearLayout = (LinearLayout) simpleViewHolder.getView(R.id.root_layout);
        // The cast assumes the cell sits in a RecyclerView.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        Context baseContext = this.mContext;
        if (baseContext != null) {
            i = baseContext.getResources().getDisplayMetrics().widthPixels;
        } else {
            // Without mContext the width becomes 0, making the cell zero pixels wide.
            i = 0;
        }
        // Each item takes half of the screen width
        layoutParams.width = i / 2;
        // Integer halving drops an odd pixel: a 1081-pixel-wide screen gives 540.
        linearLayout.setLayoutParams(layoutParams);
    }
}
