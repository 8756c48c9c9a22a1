/*
 * Binds each author book item into a list row: name, description and score text, a cover image
 * loaded through Glide with a placeholder, a click handler on the whole row, an audio icon, and up
 * to two tag chips in a flow layout. The activity field must be set before rows bind, because the
 * image load is scoped to it.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.teltavik.estory.free.reader.dreame.gp.us.activity.author.SAuthorCenterActivity;
import com.teltavik.estory.free.reader.dreame.gp.us.ui.views.FlowLayout;
import com.teltavik.estory.free.reader.dreame.gp.us.ui.views.RobotRegularTextView;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.AuthorBookEntity;

import java.util.List;

public final class AuthorBookAdapter extends BaseItemAdapter {

    /**
     * Must be assigned before the first convert call, since Glide.with is given this activity.
     */
    public SAuthorCenterActivity activity;

    public AuthorBookAdapter(int i, List list) {
        super(i, list);
    }

    @Override
    public final void convert(SimpleViewHolder simpleViewHolder, Object obj) {
        String coverUrl;
        AuthorBookEntity.ItemsBean itemsBean = (AuthorBookEntity.ItemsBean) obj;
        simpleViewHolder.setText2(R.id.name, itemsBean.name);
        simpleViewHolder.setText2(R.id.desc, itemsBean.description);
        simpleViewHolder.setText2(R.id.score, itemsBean.score);
        String cover = itemsBean.cover;
        if (cover == null || cover.startsWith("http://") || cover.startsWith("https://")) {
            coverUrl = cover;
        } else {
            coverUrl = "https://cdn.example/images/" + itemsBean.cover;
        }
        com.bumptech.glide.Glide.with(this.activity).load(coverUrl).apply(new GlideRequestOptions().placeholder(R.drawable.ic_book_loading_v)).into((ImageView) simpleViewHolder.getView(R.id.cover));
        // ClickHandler2 receives kind 20 along with this adapter and the bound item.
        simpleViewHolder.getView(R.id.root_layout).setOnClickListener(new ClickHandler2(20, this, itemsBean));
        simpleViewHolder.getView(R.id.listen_iv).setVisibility(itemsBean.with_audio ? View.VISIBLE : View.GONE);
        FlowLayout flowLayout = (FlowLayout) simpleViewHolder.getView(R.id.flowLayout);
        // Rows are recycled, so chips from a previously bound item must be cleared before new ones
        // are added.
        flowLayout.removeAllViews();
        List<String> list = itemsBean.tags;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < itemsBean.tags.size(); i++) {
                // Only the first two tags get a chip; with five tags, indices 2 to 4 are skipped.
                if (i < 2) {
                    String tag = itemsBean.tags.get(i);
                    RobotRegularTextView robotRegularTextView = new RobotRegularTextView(context);
                    // -2 is WRAP_CONTENT for the width, paired with a fixed 22dp height.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, DimenUtil.dp(22));
                    layoutParams.setMargins(0, 0, DimenUtil.dp(8), 0);
                    // 17 is Gravity.CENTER.
                    robotRegularTextView.setGravity(17);
                    robotRegularTextView.setText(tag);
                    robotRegularTextView.setLines(1);
                    robotRegularTextView.setMaxEms(20);
                    robotRegularTextView.setEllipsize(TextUtils.TruncateAt.END);
                    // Unit 2 is scaled pixels, so the size of 10 follows the user's font scale.
                    robotRegularTextView.setTextSize(2, 10.0f);
                    robotRegularTextView.setPadding(DimenUtil.dp(8), 0, DimenUtil.dp(8), 0);
                    robotRegularTextView.setTextColor(Color.parseColor("#B4BAC1"));
                    robotRegularTextView.setBackgroundResource(R.drawable.round_author_tag);
                    robotRegularTextView.setLayoutParams(layoutParams);
                    flowLayout.addView(robotRegularTextView);
                }
            }
        }
    }
}
