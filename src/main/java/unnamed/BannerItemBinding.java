package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Data binding for item_home_recommend_type_layout, the banner row at the top of the Home list: the
 * banner, its indicator, the play button over it and the root.
 */
public abstract class BannerItemBinding extends ViewDataBinding {
    public final BannerViewPager banner;
    public final IndicatorView indicatorView;
    public final AppCompatImageView actionButton;
    public final ConstraintLayout rootLayout;

    public BannerItemBinding(DataBindingComponent component, View root, BannerViewPager banner, IndicatorView indicatorView, AppCompatImageView actionButton, ConstraintLayout rootLayout) {
        super((Object) component, root, 0);
        this.banner = banner;
        this.indicatorView = indicatorView;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_home_recommend_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Views found by id, as the mapper's mapBindings would (no DataBinderMapperImpl is built).
        ItemHomeRecommendTypeLayoutBinding binding = new ItemHomeRecommendTypeLayoutBinding(null, view,
                view.findViewById(R.id.banner_view), view.findViewById(R.id.indicator_view),
                view.findViewById(R.id.play), (ConstraintLayout) view);
        binding.invalidateAll();
        return binding;
    }
}
