/*
 * Concrete binding with no variables: the constructor passes its views straight to
 * ItemSearchResultSuggestBinding, and every binding hook does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;

/** The binding ItemSearchResultSuggestBinding's inflate builds, as DataBinderMapperImpl names it; no variables. */
public final class ItemSearchResultSuggestLayoutBinding extends ItemSearchResultSuggestBinding {
    public ItemSearchResultSuggestLayoutBinding(DataBindingComponent component, View root, RoundedImageView coverIv,
                                                AppCompatTextView title, LinearLayout recyclerViewItem) {
        super(component, root, coverIv, title, recyclerViewItem);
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
        // This only schedules a rebind, which runs the empty executeBindings and so updates no
        // view.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning true reports any variable id as handled, though nothing is stored, so setting
        // a variable changes nothing.
        return true;
    }
}
