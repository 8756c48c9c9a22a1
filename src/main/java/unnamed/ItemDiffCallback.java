/*
 * Lets DiffUtil compare the reward adapter's current list with a new one, matching rows by id and
 * treating a row as unchanged when its states value is equal.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.zenvovia.happy.look.database.AwardBean;

import java.util.List;

/**
 * DiffUtil callback comparing the adapter's current items with newItems. Both lists must hold only
 * AwardBean.
 */
public final class ItemDiffCallback extends DiffUtil.Callback {
    public final RewardRecordAdapter adapter;
    public final List newItems;

    public ItemDiffCallback(RewardRecordAdapter rewardRecordAdapter, List list) {
        this.adapter = rewardRecordAdapter;
        this.newItems = list;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final int getOldListSize() {
        // The old list is read live from adapter.items on each call, so it must not be swapped for
        // the new list until the diff has been calculated.
        return this.adapter.items.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final boolean areItemsTheSame(int i, int i2) {
        return ((AwardBean) this.adapter.items.get(i)).getId() == ((AwardBean) this.newItems.get(i2)).getId();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final boolean areContentsTheSame(int i, int i2) {
        // Only states is compared, so a row whose other fields change while states stays equal is
        // reported as unchanged and is not rebound.
        return ((AwardBean) this.adapter.items.get(i)).getStates() == ((AwardBean) this.newItems.get(i2)).getStates();
    }
}
