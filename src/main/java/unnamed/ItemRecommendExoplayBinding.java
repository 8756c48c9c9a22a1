/*
 * Binds the item_recommend_exoplay_layout row by hand: inflate creates the views, looks up the
 * subtitle, cover, icon and player container by id, and wraps them with the root ConstraintLayout.
 * The binding declares no variables or observed fields, so its data-binding hooks report nothing
 * pending and bind nothing. It serves only to hold the view references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.SubtitleView;

import com.google.android.material.imageview.ShapeableImageView;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

public class ItemRecommendExoplayBinding extends ViewDataBinding {
    public final SubtitleView subtitleView;
    public final ShapeableImageView cover;
    public final AppCompatImageView icon;
    public final FrameLayout playerContainer;
    public final ConstraintLayout rootLayout;

    public ItemRecommendExoplayBinding(DataBindingComponent dataBindingComponent, View view, SubtitleView subtitleView, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView, FrameLayout frameLayout, ConstraintLayout constraintLayout) {
        // Zero local field ids means no observable is ever registered, which is why onFieldChange
        // can always return false.
        super((Object) dataBindingComponent, view, 0);
        this.subtitleView = subtitleView;
        this.cover = shapeableImageView;
        this.icon = appCompatImageView;
        this.playerContainer = frameLayout;
        this.rootLayout = constraintLayout;
    }

    @NonNull
    public static ItemRecommendExoplayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRecommendExoplayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching, so the parent is used only to build layout params. When z is
        // true the view is added by hand, so a null parent with z true throws a
        // NullPointerException.
        View view = layoutInflater.inflate(R.layout.item_recommend_exoplay_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        // Views found by id, as the mapper's mapBindings would (no DataBinderMapperImpl is built).
        ItemRecommendExoplayBinding binding = new ItemRecommendExoplayBinding(null, view, view.findViewById(R.id.subtitle_view),
                view.findViewById(R.id.cover), view.findViewById(R.id.icon), view.findViewById(R.id.player_container),
                (ConstraintLayout) view);
        // invalidateAll only calls requestRebind; because executeBindings is empty, the scheduled
        // pass changes no view. A missing id would leave its field null, and a root that is not a
        // ConstraintLayout fails the cast above.
        binding.invalidateAll();
        return binding;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id without storing the value, so callers see every variable as
        // accepted.
        return true;
    }
}
