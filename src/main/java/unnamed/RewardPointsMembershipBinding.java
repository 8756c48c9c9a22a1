/*
 * Data binding with no bound variables. One dirty flag tracks whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view. A static table maps 24 view ids to the indices 1 through 24.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class RewardPointsMembershipBinding extends ViewDataBinding {
    public static final SparseIntArray idToIndexMap;
    /**
     * Nonzero means bindings are pending; this class only ever writes 0 or 1.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock that hasPendingBindings reads under, so both see one
            // consistent value across threads.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind runs after the lock is released, once the flag is already set.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Reports success for every variable id and value, yet stores nothing.
        return true;
    }

    static {
        SparseIntArray ids;

        // Index 0 is given to no id in this table.
        ids = new SparseIntArray();
        idToIndexMap = ids;
        ids.put(R.id.my_points_tv, 1);
        ids.put(R.id.remind_me_tx, 2);
        ids.put(R.id.remind_me, 3);
        ids.put(R.id.recycler_view, 4);
        ids.put(R.id.checkInBar, 5);
        ids.put(R.id.dailyCheckInIv, 6);
        ids.put(R.id.dailyCheckInTv, 7);
        ids.put(R.id.StarMobiBar, 8);
        ids.put(R.id.rv_star_mobi_tasks, 9);
        ids.put(R.id.ad_free_img, 10);
        ids.put(R.id.ad_free_layout, 11);
        ids.put(R.id.hour_img, 12);
        ids.put(R.id.minute_img, 13);
        ids.put(R.id.seconds_img, 14);
        ids.put(R.id.renewal_duration_btn, 15);
        ids.put(R.id.remaining_coins, 16);
        ids.put(R.id.auto_renew_tx, 17);
        ids.put(R.id.auto_renew_duration, 18);
        ids.put(R.id.exclusive_layout, 19);
        ids.put(R.id.exclusive_tx, 20);
        ids.put(R.id.exclusive_tx_while_tx, 21);
        ids.put(R.id.spinner_layout, 22);
        ids.put(R.id.earn_more_tx, 23);
        ids.put(R.id.earn_more_while_tx, 24);
    }

    public RewardPointsMembershipBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
