/*
 * Binds one book-ranking entry into a grid cell. It sizes the card from the screen width, loads
 * the cover with Glide, and fills in the name, author, read count and 1-based rank. It draws at
 * most two tag chips in a single-line FlowLayout. The position picks one of four colour schemes:
 * positions 0 to 2 are each styled on their own, and all later ranks share a grey scheme. A tap on
 * the card is handed to ItemClickHandler2 together with this binder and the entry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.teltavik.estory.free.reader.dreame.gp.us.ui.views.FlowLayout;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity;

import java.util.Locale;

public final class BookRankGridItem extends ItemBinder {
    /**
     * Used only to reach the window service. It must be set before bind runs, because bind
     * dereferences it. Tag chips and drawables use the inherited context field instead.
     */
    public Context hostContext;
    public String label;

    @Override
    public int getLayoutId() {
        return R.layout.book_grid_item_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, Object model, int position) {
        // The model must be a BookMallEntity.DetailBean, or this cast throws ClassCastException.
        BookMallEntity.DetailBean designerTypesBean = (BookMallEntity.DetailBean) model;
        WindowManager wm = (WindowManager) hostContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        RelativeLayout ll = (RelativeLayout) holder.getView(R.id.book_rl);
        ViewGroup.LayoutParams params = ll.getLayoutParams();
        // The card width is the screen width minus 67 dp as converted by DimenUtil.dpToPx. For
        // example, if that conversion gives 201 px on a 1080 px wide screen, the card is 879 px
        // wide.
        params.width = outMetrics.widthPixels - DimenUtil.dpToPx(67);
        ll.setLayoutParams(params);
        ImageView bookImg = (ImageView) holder.getView(R.id.book_cover_iv);
        // The cover field is a relative path appended to a fixed base URL. The placeholder and the
        // error image are the same drawable, so a failed load looks the same as one still in
        // progress.
        Glide.with(holder.itemView.getContext())
                .load("https://s.cdn.example/images/" + designerTypesBean.cover)
                .apply(new GlideRequestOptions().placeholder(R.drawable.ic_book_loading_v).error(R.drawable.ic_book_loading_v))
                .into(bookImg);
        holder.setText2(R.id.book_name_tv, designerTypesBean.name);
        FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.flowLayout);
        // A reused holder still carries the chips of the book it showed before. Without this
        // clear, chips would pile up across binds.
        flowLayout.removeAllViews();
        flowLayout.setMaxLines(1);
        if (designerTypesBean.tags != null && designerTypesBean.tags.size() > 0) {
            for (int i = 0; i < designerTypesBean.tags.size(); i++) {
                // Only indexes 0 and 1 produce chips; the loop still walks the remaining tags and
                // skips them. A null or empty tag list leaves the flow layout empty.
                if (i < 2) {
                    String s = designerTypesBean.tags.get(i);
                    TextView textView = new TextView(context);
                    // Each chip wraps its text width, is 22 dp tall and keeps an 8 dp gap on its
                    // right.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, DimenUtil.dpToPx(22));
                    layoutParams.setMargins(0, 0, DimenUtil.dpToPx(8), 0);
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(s);
                    textView.setLines(1);
                    textView.setMaxEms(20);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    textView.setPadding(DimenUtil.dpToPx(8), 0, DimenUtil.dpToPx(8), 0);
                    textView.setTextColor(context.getResources().getColor(R.color.color_text_theme));
                    textView.setBackgroundResource(R.drawable.shape_fff1fcf9_2dp);
                    textView.setLayoutParams(layoutParams);
                    flowLayout.addView(textView);
                }
            }
        }
        holder.setText2(R.id.author, designerTypesBean.author);
        // The read count is shown in thousands with one decimal in the default locale. For
        // example, 12345 becomes "12.3K" and 800 becomes "0.8K". In some locales the separator is
        // a comma.
        holder.setText2(R.id.look_num, String.format(Locale.getDefault(), "%.1fK", ((float) designerTypesBean.read_count) / 1000));
        // The rank shown is position + 1, so the first row reads "1".
        holder.setText2(R.id.rank_tv, (position + 1) + "");
        // Every branch sets the badge, the author colour, the read-count colour and the eye icon.
        // A recycled row therefore never keeps the styling of its previous rank.
        if (position == 0) {
            holder.getView(R.id.rank_tv).setBackgroundResource(R.drawable.rank_red);
            ((TextView) holder.getView(R.id.author)).setTextColor(Color.parseColor("#FFB849"));
            ((TextView) holder.getView(R.id.look_num)).setTextColor(Color.parseColor("#FF4747"));
            ((TextView) holder.getView(R.id.look_num)).setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.eye_red), null, null, null);
        } else if (position == 1) {
            holder.getView(R.id.rank_tv).setBackgroundResource(R.drawable.rank_p);
            ((TextView) holder.getView(R.id.author)).setTextColor(Color.parseColor("#63BDFF"));
            ((TextView) holder.getView(R.id.look_num)).setTextColor(Color.parseColor("#FF47C0"));
            ((TextView) holder.getView(R.id.look_num)).setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.eye_purple), null, null, null);
        } else if (position == 2) {
            holder.getView(R.id.rank_tv).setBackgroundResource(R.drawable.rank_yellow);
            ((TextView) holder.getView(R.id.author)).setTextColor(Color.parseColor("#5EDD83"));
            ((TextView) holder.getView(R.id.look_num)).setTextColor(Color.parseColor("#FFB83E"));
            ((TextView) holder.getView(R.id.look_num)).setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.eye_yellow), null, null, null);
        } else {
            holder.getView(R.id.rank_tv).setBackgroundResource(R.drawable.rank_grey);
            ((TextView) holder.getView(R.id.author)).setTextColor(Color.parseColor("#5AAEFF"));
            ((TextView) holder.getView(R.id.look_num)).setTextColor(Color.parseColor("#FFFFFF"));
            ((TextView) holder.getView(R.id.look_num)).setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.eye_white), null, null, null);
        }
        // Mode 1 of ItemClickHandler2 receives this binder and the bound entry.
        holder.getView(R.id.book_cl).setOnClickListener(new ItemClickHandler2(1, this, designerTypesBean));
        // The listen icon is set in both directions for the same recycling reason. GONE also frees
        // its layout space.
        if (designerTypesBean.with_audio) {
            holder.getView(R.id.listen_iv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.listen_iv).setVisibility(View.GONE);
        }
    }

    /**
     * Each item occupies a single grid column.
     */
    @Override
    public int getSpanSize() {
        return 1;
    }
}
