/*
 * Declares typed fields for the search history item's icon, delete button, root layout and flow
 * layout. The static inflate methods build that layout, attach it if asked, and return
 * ItemSearchHistoryLayoutBinding built on the root view, which has to be a subtype of this class
 * for the return to compile.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvovia.happy.look.ui.search.WrapFlowLayout;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

public abstract class SearchHistoryItemBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatImageView deleteView;
    public final ConstraintLayout rootLayout;
    public final WrapFlowLayout flowLayout;

    /**
     * Subclasses must pass the views in this order: icon, delete button, root layout, flow layout.
     */
    public SearchHistoryItemBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout, WrapFlowLayout wrapFlowLayout) {
        super((Object) dataBindingComponent, view, 0);
        this.iconView = appCompatImageView;
        this.deleteView = appCompatImageView2;
        this.rootLayout = constraintLayout;
        this.flowLayout = wrapFlowLayout;
    }

    @NonNull
    public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the root is the item view, while the parent, if given, still
        // supplies layout params. Passing attachToParent true with a null parent throws
        // NullPointerException.
        View view = layoutInflater.inflate(R.layout.item_search_history_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // The binding finds its views, as the mapper's would (no DataBinderMapperImpl is built).
        return new ItemSearchHistoryLayoutBinding(view, null);
    }
}
