package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Data binding for video_grid_item_episode. The constructor takes views in the order
 * animationView, rootLayout, episodeTitle.
 */
public abstract class EpisodeItemBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final AppCompatTextView episodeTitle;
    public final ConstraintLayout rootLayout;

    public EpisodeItemBinding(DataBindingComponent component, View root, LottieAnimationView animationView, ConstraintLayout rootLayout, AppCompatTextView episodeTitle) {
        // The 0 means no observable local fields are tracked.
        super((Object) component, root, 0);
        this.animationView = animationView;
        this.rootLayout = rootLayout;
        this.episodeTitle = episodeTitle;
    }

    @NonNull
    public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added to parent. The default binding component
        // is used.
        return (EpisodeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_grid_item_episode, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EpisodeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout attributes from XML get no LayoutParams until it is
        // attached.
        return (EpisodeItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.video_grid_item_episode, null, false, DataBindingUtil.getDefaultComponent());
    }
}
