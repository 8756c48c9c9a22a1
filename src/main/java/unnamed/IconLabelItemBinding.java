/*
 * Data binding for an icon-and-label item layout whose outer view is a FrameLayout. The
 * constructor maps four views by the ids in VIEW_IDS, passes the image and text views to the
 * superclass, and marks everything dirty. The binding declares no variables, so executeBindings
 * only resets the dirty flags and setVariable accepts any value without storing it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class IconLabelItemBinding extends SubTagLabelBinding {
    /**
     * Maps layout ids to slots in the mapBindings array: the view passed in fills slot 0, and
     * root_view, iconIv and label_tv take slots 1 to 3. The count of 4 given to mapBindings covers
     * all of them.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * A nonzero value means a rebind is pending; starting at -1 keeps hasPendingBindings true
     * until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.root_view, 1);
        sparseIntArray.put(R.id.iconIv, 2);
        sparseIntArray.put(R.id.label_tv, 3);
    }

    public IconLabelItemBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
    }

    private IconLabelItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (AppCompatImageView) mapBindings[2], (AppCompatTextView) mapBindings[3]);
        LinearLayout linearLayout = (LinearLayout) mapBindings[1];
        FrameLayout frameLayout = (FrameLayout) mapBindings[0];
        this.rootView = frameLayout;
        // Clearing the outer view's tag and then calling setRootTag lets data binding find this
        // binding again from the view.
        frameLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to copy into views, so clearing the flags is the
            // whole bind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 before requestRebind so that hasPendingBindings reports true until the
            // scheduled executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}
