/*
 * Data-binding class for the drama player layout. The static table gives 15 view ids fixed slots,
 * mapBindings fills a 16-entry array, and the private constructor casts those entries to their
 * view types for the ControllerView superclass. The layout declares no variables or observed
 * fields, so binding only clears a dirty flag, which is guarded by synchronizing on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.SubtitleView;

import com.zenvovia.happy.look.ui.media3play.VideoLoadingBarView;
import com.zenvovia.happy.look.ui.views.VideoSeekBar;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class DramaPlayerBinding extends ControllerView {
    /**
     * Maps view ids to fixed indices 1 to 15.
     */
    public static final SparseIntArray idIndexMap;

    /**
     * Nonzero means a rebind is pending. It is always read and written under the instance lock.
     */
    public long dirtyFlags;

     static {
        idIndexMap = new SparseIntArray();
        // Each index is the array position the constructor reads back, for example playerView at 1
        // becomes the FrameLayout argument. Changing a number here means changing the matching
        // cast.
        idIndexMap.put(R.id.playerView, 1);
        idIndexMap.put(R.id.SubtitleView, 2);
        idIndexMap.put(R.id.cover_iv, 3);
        idIndexMap.put(R.id.collectImg, 4);
        idIndexMap.put(R.id.EpisodeLayout, 5);
        idIndexMap.put(R.id.tvEpisode, 6);
        idIndexMap.put(R.id.progress_bar, 7);
        idIndexMap.put(R.id.dramaInfoNewLayout, 8);
        idIndexMap.put(R.id.bottom_drama_title, 9);
        idIndexMap.put(R.id.episode_img, 10);
        idIndexMap.put(R.id.drama_episode_tv, 11);
        idIndexMap.put(R.id.free_watch, 12);
        idIndexMap.put(R.id.loadingLayout, 13);
        idIndexMap.put(R.id.control_layout, 14);
        idIndexMap.put(R.id.playIv, 15);
    }

       @Override
        public final void executeBindings() {

            synchronized (this) {
                // Nothing is bound, so clearing the flag is all that marks the bindings as done.
                dirtyFlags = 0;
            }

       }

        @Override
        public final boolean hasPendingBindings() {

            synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }

            return false;
        }

        @Override
         public final void invalidateAll() {

            synchronized (this) {

                // Only one flag bit is used, since no variable needs its own bit.
                dirtyFlags = 0x1L;
            }

            // Asks the data-binding runtime to schedule executeBindings.
            requestRebind();
        }

     @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

     @Override
        public final boolean setVariable(int variableId, Object variable) {

           // Reports every variable id as accepted even though none is stored.
           return true;

     }

    public DramaPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is slot 0 plus the 15 mapped ids. The root is also passed on separately as the
        // ConstraintLayout argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, idIndexMap));
    }

    private DramaPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[5], (SubtitleView) bindings[2], (TextView) bindings[9], (ImageView) bindings[4], (ConstraintLayout) bindings[14], (AppCompatImageView) bindings[3], (TextView) bindings[11], (ConstraintLayout) bindings[8], (VideoLoadingBarView) bindings[13], (AppCompatImageView) bindings[15], (FrameLayout) bindings[1], (VideoSeekBar) bindings[7], (ConstraintLayout) root, (AppCompatTextView) bindings[6]);
        dirtyFlags = -1L;
        // The root is tagged before invalidateAll, so the binding can be found from its root view.
        setRootTag(root);
        // Overwrites the initial -1 with 1 and requests the first rebind.
        invalidateAll();
    }
}
