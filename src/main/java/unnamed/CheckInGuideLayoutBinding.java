/*
 * Inflates the item_check_in_guide_layout resource through ViewDataBinding.inflateInternal and
 * casts the result to this abstract binding type, so the cast only succeeds when the data binding
 * setup maps that layout to a subclass of it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public abstract class CheckInGuideLayoutBinding extends ViewDataBinding {
    @NonNull
    public static CheckInGuideLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attach flag, so the caller must add the returned root view to a
        // parent itself.
        return (CheckInGuideLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_check_in_guide_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckInGuideLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return (CheckInGuideLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_check_in_guide_layout, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public CheckInGuideLayoutBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
