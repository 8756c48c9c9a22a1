/*
 * Base binding for an episode grid cell that holds an animation view, a title and the root layout.
 * inflate inflates the layout without attaching it, adds it to the parent if asked, and returns a
 * VideoGridItemEpisodeBinding built from views found by id. The one-argument inflate passes no
 * parent and does not attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

public abstract class EpisodeItemBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final AppCompatTextView episodeTitle;
    public final ConstraintLayout rootLayout;

    public EpisodeItemBinding(DataBindingComponent component, View root, LottieAnimationView animationView, ConstraintLayout rootLayout, AppCompatTextView episodeTitle) {
        super((Object) component, root, 0);
        this.animationView = animationView;
        this.rootLayout = rootLayout;
        this.episodeTitle = episodeTitle;
    }

    @NonNull
    public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps view as the layout's own top view, which the
        // ConstraintLayout cast needs. A null parent with attachToParent true throws
        // NullPointerException on addView.
        View view = inflater.inflate(R.layout.video_grid_item_episode, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Views found by id, as the mapper's mapBindings would (no DataBinderMapperImpl is built).
        VideoGridItemEpisodeBinding binding = new VideoGridItemEpisodeBinding(null, view,
                view.findViewById(R.id.animationView), (ConstraintLayout) view, view.findViewById(R.id.episodeTitle));
        binding.invalidateAll();
        return binding;
    }

    @NonNull
    public static EpisodeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
