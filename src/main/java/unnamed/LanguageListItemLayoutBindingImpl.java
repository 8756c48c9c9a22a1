/*
 * A data-binding implementation for a language row whose layout has no variables: the only state
 * is dirtyFlags, which records whether a rebind is pending, and executeBindings has nothing to
 * push into the views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/** The language row's binding for language_list_item_layout (no variables to bind). */
public final class LanguageListItemLayoutBindingImpl extends LanguageItemBinding {
    /**
     * Set to 1 by invalidateAll and cleared to 0 by executeBindings; nonzero means a rebind is
     * pending. Read and written only under the lock on this.
     */
    public long dirtyFlags;

    public LanguageListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View view, ImageView checkView,
                                             AppCompatTextView nameText, RelativeLayout container, ImageView iconView) {
        super(bindingComponent, view, checkView, nameText, container, iconView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }
}
