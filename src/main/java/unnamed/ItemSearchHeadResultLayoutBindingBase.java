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

/**
 * Data binding for item_search_head_result_layout: the search's no-result head (the no-result text
 * over the title of the dramas offered instead). Its one field is the layout's root.
 */
public abstract class ItemSearchHeadResultLayoutBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ItemSearchHeadResultLayoutBindingBase(DataBindingComponent component, View root, ConstraintLayout rootLayout) {
        super((Object) component, root, 0);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ItemSearchHeadResultLayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_search_head_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Built as DataBinderMapperImpl builds it (no DataBinderMapperImpl is built, so DataBindingUtil cannot).
        ItemSearchHeadResultLayoutBinding binding = new ItemSearchHeadResultLayoutBinding(null, view, (ConstraintLayout) view);
        binding.invalidateAll();
        return binding;
    }
}
