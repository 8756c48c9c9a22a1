/*
 * Data binding for the top-search header, with no variables or observed fields. inflate inflates
 * the layout without attaching, adds it to the parent only when asked, and wraps the root, which
 * must be a ConstraintLayout or the cast throws. The binding component is always null here. The
 * overrides make binding a no-op: nothing is ever pending, field changes are ignored and every
 * variable id is reported as handled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

/** Data binding for item_search_head_top_search_layout: the title over the trending dramas. */
public final class ItemSearchHeadTopSearchLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ItemSearchHeadTopSearchLayoutBinding(DataBindingComponent component, View root, ConstraintLayout rootLayout) {
        super((Object) component, root, 0);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ItemSearchHeadTopSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_search_head_top_search_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemSearchHeadTopSearchLayoutBinding(null, view, (ConstraintLayout) view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        // This only schedules a rebind, and because executeBindings is empty the rebind changes no
        // view.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
