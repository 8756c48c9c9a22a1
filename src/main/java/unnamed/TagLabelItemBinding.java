/*
 * Binds one history tag view. bind casts the inflated root to a FrameLayout and looks up labelText
 * by id, and the constructor keeps both in public fields. The binding has no variables or observed
 * fields, so executeBindings does nothing, setVariable accepts any id, and a rebind request
 * changes no view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

/** Data binding for tag_label_layout: one search history tag (its text; the arrow beside it is found by id). */
public final class TagLabelItemBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;
    public final AppCompatTextView labelText;

    public TagLabelItemBinding(View view, FrameLayout rootLayout, AppCompatTextView labelText, DataBindingComponent component) {
        // The trailing 0 is the count of observed local fields, which is why onFieldChange never
        // reports a change.
        super((Object) component, view, 0);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    /** Binds an inflated tag_label_layout, as DataBinderMapperImpl would (no DataBinderMapperImpl is built). */
    @NonNull
    public static TagLabelItemBinding bind(@NonNull View view) {
        // The root must itself be a FrameLayout or the cast throws ClassCastException; a missing
        // labelText is stored as null without error, and no component is passed.
        return new TagLabelItemBinding(view, (FrameLayout) view, view.findViewById(R.id.labelText), null);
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
