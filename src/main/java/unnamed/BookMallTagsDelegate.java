/*
 * Binds a book mall row of item type 0x38 to the tags layout. It sets the optional label and fills
 * a flow layout, capped at two lines, with one styled, clickable text view per tag. Each tag's
 * click handler receives this delegate and the tag string.
 */
package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.teltavik.estory.free.reader.dreame.gp.us.ui.views.FlowLayout;
import com.teltavik.estory.free.reader.dreame.gp.us.ui.views.RobotMediumTextView;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity;

import java.util.List;

public final class BookMallTagsDelegate extends ItemBinder {
    public String label;

    public BookMallTagsDelegate() {
        super();
        return;
    }

    @Override
    public final void convert(SimpleViewHolder holder, Object item, int position) {
        BookMallEntity entity = (BookMallEntity) item;
        // Entities of any other type are left unbound, which matches getItemType.
        if (entity.type != 0x38) {
            return;
        }
        // A null or empty label leaves the label view's text unchanged.
        if (!TextUtils.isEmpty(entity.label)) {
            holder.setText2(R.id.label_tv, entity.label);
        }
        FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.tags_flowLayout);
        flowLayout.setMaxLines(2);
        List<String> tags = entity.tags;
        // Old tag views are removed only when the new list is non-empty. With a null or empty
        // list, the flow layout keeps its earlier children.
        if ((tags != null) && (tags.size() > 0)) {
            flowLayout.removeAllViews();
            for (String tag : entity.tags) {
                RobotMediumTextView tagView = new RobotMediumTextView(context);
                // Width -2 is wrap content and the height is 28 dp. The margins leave 8 dp to the
                // right of each tag and 16 dp below it.
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, DimenUtil.dpToPx(28));
                params.setMargins(0, 0, DimenUtil.dpToPx(8), DimenUtil.dpToPx(16));
                // Gravity 0x11 centers the text both ways. Text size unit 2 is sp, and one line of
                // at most 20 ems is ellipsized at the end.
                tagView.setGravity(0x11);
                tagView.setText(tag);
                tagView.setLines(1);
                tagView.setMaxEms(20);
                tagView.setEllipsize(TextUtils.TruncateAt.END);
                tagView.setTextSize(2, 14f);
                tagView.setPadding(DimenUtil.dpToPx(12), 0, DimenUtil.dpToPx(12), 0);
                tagView.setTextColor(context.getResources().getColor(R.color.color_text_theme));
                tagView.setBackgroundResource(R.drawable.shape_fff1fcf9_2dp);
                tagView.setLayoutParams(params);
                tagView.setOnClickListener(new ClickHandler2(25, this, tag));
                flowLayout.addView(tagView);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.book_city_tags_layout;
    }

    @Override
    public final int getItemType() {
        return 0x38;
    }
}
