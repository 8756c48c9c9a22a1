/*
 * Data-binding class for a trending header in search that has no bindable variables. A static map
 * registers ten view ids, and binding state is a single dirty flag. invalidateAll sets the flag
 * and requests a rebind, hasPendingBindings tests it, and executeBindings clears it without
 * touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class TrendingItemBinding extends ItemSearchHeadTrendingBinding {
    /**
     * Dirty bits, guarded by the instance lock: 1 means a rebind is pending and 0 means bindings
     * are current.
     */
    public long bindingFlags;

    /**
     * Maps each layout view id to an integer from 1 to 10. It is filled once when the class loads
     * and shared by all instances.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.trendingGroup, 1);
        VIEW_IDS.put(R.id.trendingIv, 2);
        VIEW_IDS.put(R.id.trendingTv, 3);
        VIEW_IDS.put(R.id.eyeIv, 4);
        VIEW_IDS.put(R.id.refreshIv, 5);
        VIEW_IDS.put(R.id.labelLayout, 6);
        VIEW_IDS.put(R.id.labelTv_1, 7);
        VIEW_IDS.put(R.id.labelTv_2, 8);
        VIEW_IDS.put(R.id.labelTv_3, 9);
        VIEW_IDS.put(R.id.labelTv_4, 10);
    }

    public TrendingItemBinding(DataBindingComponent bindingComponent, View root,
                               AppCompatImageView eyeIv, ConstraintLayout labelLayout,
                               AppCompatTextView labelTv1, AppCompatTextView labelTv2,
                               AppCompatTextView labelTv3, AppCompatTextView labelTv4,
                               AppCompatImageView refreshIv) {
        super(bindingComponent, root, eyeIv, labelLayout, labelTv1, labelTv2, labelTv3, labelTv4, refreshIv);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.bindingFlags = 1;
        }
        // The rebind is requested after the lock is released and the flag is already set.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.bindingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object data) {
        // Any variable id is accepted; the data is discarded and true is returned.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.bindingFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never mark the binding dirty.
        return false;
    }
}
