/*
 * Data binding for the reward dialog layout, which has no variables. The constructor maps the root
 * and four child views by index, clears the root's tag, stores this binding as the root tag and
 * marks everything dirty. executeBindings then only clears the dirty flags, because nothing is
 * bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class DialogRewardBinding extends RewardDialogBinding {
    /**
     * Maps view ids to slots 1 to 4 of the bindings array. Slot 0 is the root view, which is why
     * mapBindings is asked for 5 slots.
     */
    public static final SparseIntArray idIndexes;
    /**
     * Starts at -1, invalidateAll sets it to 1 and executeBindings sets it to 0.
     * hasPendingBindings is true whenever it is nonzero.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idIndexes = sparseIntArray;
        sparseIntArray.put(R.id.get_reward_bar_layout, 1);
        sparseIntArray.put(R.id.ad_free_tip_title, 2);
        sparseIntArray.put(R.id.go, 3);
        sparseIntArray.put(R.id.cancel_btn, 4);
    }

    public DialogRewardBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // The casts below assume the layout's view types: ConstraintLayout at slots 0 and 1,
        // TextView at 2 and 3, AppCompatImageView at 4.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idIndexes);
        TextView adFreeTipTitle = (TextView) bindings[2];
        AppCompatImageView cancelBtn = (AppCompatImageView) bindings[4];
        ConstraintLayout getRewardBarLayout = (ConstraintLayout) bindings[1];
        TextView go = (TextView) bindings[3];
        ConstraintLayout root1 = (ConstraintLayout) bindings[0];
        root1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules a later executeBindings pass, which clears the flag set above.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
