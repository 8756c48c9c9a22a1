/*
 * Data-binding base for a trending row of the search header. It holds seven child views and a
 * root, and its inflate methods build the layout and return a TrendingItemBinding filled with
 * views found by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public abstract class ItemSearchHeadTrendingBinding extends ViewDataBinding {
    public final AppCompatImageView closeIcon;

    public final AppCompatTextView countView;

    public final AppCompatImageView iconView;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView tagView;

    public final AppCompatTextView titleView;

    public ItemSearchHeadTrendingBinding(DataBindingComponent component, View view, AppCompatImageView closeIcon, ConstraintLayout rootLayout, AppCompatTextView countView, AppCompatTextView subtitleView, AppCompatTextView tagView, AppCompatTextView titleView, AppCompatImageView iconView) {
        // The third argument, zero, is the count of local observable fields.
        super((Object) component, view, 0);
        this.closeIcon = closeIcon;
        this.rootLayout = rootLayout;
        this.countView = countView;
        this.subtitleView = subtitleView;
        this.tagView = tagView;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    @NonNull
    public static ItemSearchHeadTrendingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Builds a row with no parent and does not attach it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSearchHeadTrendingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean root) {
        // Inflated without attaching, so the row view itself is returned. When root is true it is
        // added by hand, and viewGroup must then be non-null.
        View view = layoutInflater.inflate(R.layout.item_search_head_trending_layout, viewGroup, false);
        if (root) {
            viewGroup.addView(view);
        }
        // Views found by id, as the mapper's mapBindings would (no DataBinderMapperImpl is built).
        return new TrendingItemBinding(null, view, view.findViewById(R.id.eyeIv), view.findViewById(R.id.labelLayout),
                view.findViewById(R.id.labelTv_1), view.findViewById(R.id.labelTv_2), view.findViewById(R.id.labelTv_3),
                view.findViewById(R.id.labelTv_4), view.findViewById(R.id.refreshIv));
    }
}
