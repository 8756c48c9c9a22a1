/*
 * Data binding for a title bar above a RecyclerView. It declares no bound variables, so executing
 * the binding only clears the dirty flag. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings resets it, all under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class RecyclerTitleBinding extends HorizontalListBinding3 {
    /**
     * Maps layout view ids to small indices; it is filled once in the static block.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts every variable id without storing anything, so setting a variable never fails
        // and never schedules a rebind.
        return true;
    }

    public RecyclerTitleBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView, TextView textView) {
        super(dataBindingComponent, view, recyclerView, textView);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    static {
        viewIdMap.put(R.id.ll_title, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.list, 3);
    }
}
