/*
 * Data binding for a horizontal rank item layout with no bindable variables: a static map links
 * five view ids to indexes, dirtyFlags records whether a rebind is pending, and executing the
 * bindings only clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class RankBookItemBinding extends VideoListHorizontalItemBinding {
    public static final SparseIntArray viewIdToIndex;
    /**
     * Read and written only inside synchronized blocks on this object; nonzero means a rebind is
     * pending.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.left_space, 1);
        viewIdToIndex.put(R.id.thumbnail_iv, 2);
        viewIdToIndex.put(R.id.right_space, 3);
        viewIdToIndex.put(R.id.title_tv, 4);
        viewIdToIndex.put(R.id.indexTv, 5);
    }

    public RankBookItemBinding(DataBindingComponent dataBindingComponent, View view, AppCompatTextView appCompatTextView, View view2, View view3, ConstraintLayout constraintLayout, RoundedImageView roundedImageView, AppCompatTextView appCompatTextView2) {
        super(dataBindingComponent, view, appCompatTextView, view2, view3, constraintLayout, roundedImageView, appCompatTextView2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views are updated; clearing the flag is the whole binding step.
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        // requestRebind runs after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any variable id is accepted and its value dropped, while onFieldChange reports no change
        // for any field.
        return true;
    }
}
