/*
 * Data-binding class for a layout holding one Lottie animation view and no bound variables, so
 * binding only tracks and clears a pending flag. invalidateAll sets mDirtyFlags to 1 and requests
 * a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class LottieAnimationBinding extends LottieAnimationBindingBase {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.LottieAnimationView, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    public LottieAnimationBinding(Object obj, View view, int localRes) {
        super(obj, view, localRes);
    }
}
