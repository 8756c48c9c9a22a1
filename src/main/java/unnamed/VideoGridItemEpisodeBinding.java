/*
 * Concrete episode-grid binding over EpisodeItemBinding. It keeps one dirty flag under the
 * instance lock: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports
 * it. No variables or fields are bound, so a rebind only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/** The concrete binding of video_grid_item_episode, as DataBinderMapperImpl builds it. */
public final class VideoGridItemEpisodeBinding extends EpisodeItemBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // animationView is the only id registered in this table.
        viewsWithIds.put(R.id.animationView, 3);
    }

    public VideoGridItemEpisodeBinding(DataBindingComponent component, View root, LottieAnimationView animationView, ConstraintLayout rootLayout, AppCompatTextView episodeTitle) {
        super(component, root, animationView, rootLayout, episodeTitle);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings stays true until the
            // next executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Every variable id is reported as set, though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
