package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * The binding SearchHistoryItemBinding's inflate builds, as DataBinderMapperImpl names it: the
 * constructor takes the inflated view and finds the eye, the delete icon and the flow of tags.
 */
public final class ItemSearchHistoryLayoutBinding extends SearchHistoryItemBinding {
    public ItemSearchHistoryLayoutBinding(View view, DataBindingComponent component) {
        super(component, view, view.findViewById(R.id.eyeIv), view.findViewById(R.id.deleteIv),
                (ConstraintLayout) view, view.findViewById(R.id.flowLayout));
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
