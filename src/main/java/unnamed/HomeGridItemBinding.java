/*
 * Binds the views of one home grid item layout so callers can use them as fields instead of
 * looking them up. The static inflate methods build the view tree, optionally attach it, collect
 * the child views by id and request a rebind. The binding declares no variables and no observed
 * fields, so its binding hooks have no work to do.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvovia.happy.look.ui.views.LabelLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

public class HomeGridItemBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final AppCompatImageView coverView;
    public final LabelLayout labelLayout;
    public final ConstraintLayout rootLayout;
    public final RoundedImageView avatarView;
    public final AppCompatTextView priceView;

    /**
     * Passes no binding component and zero observable fields to the base class. Views are stored
     * by argument position, so callers must keep this order.
     */
    public HomeGridItemBinding(DataBindingComponent dataBindingComponent, View view, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, LabelLayout labelLayout2, ConstraintLayout constraintLayout, RoundedImageView roundedImageView, AppCompatTextView appCompatTextView2) {
        super((Object) dataBindingComponent, view, 0);
        this.titleView = appCompatTextView;
        this.coverView = appCompatImageView;
        this.labelLayout = labelLayout2;
        this.rootLayout = constraintLayout;
        this.avatarView = roundedImageView;
        this.priceView = appCompatTextView2;
    }

    @NonNull
    public static HomeGridItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HomeGridItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is always inflated unattached and added by hand afterwards, so the returned
        // root is the item view, not the parent, while the parent still supplies layout params.
        // Passing attachToParent true with a null parent throws NullPointerException.
        View view = layoutInflater.inflate(R.layout.item_home_grid_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Views found by id, as the mapper's mapBindings would (no DataBinderMapperImpl is built).
        HomeGridItemBinding binding = new HomeGridItemBinding(null, view, view.findViewById(R.id.tv_desc),
                view.findViewById(R.id.iv_rank), view.findViewById(R.id.label_layout), (ConstraintLayout) view,
                view.findViewById(R.id.iv_cover), view.findViewById(R.id.tv_name));
        // The binding built above maps tv_desc to titleView, iv_rank to coverView, iv_cover to
        // avatarView and tv_name to priceView, and it needs the root to be a ConstraintLayout or
        // the cast fails. invalidateAll then queues a rebind that reaches the empty
        // executeBindings.
        binding.invalidateAll();
        return binding;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never reports pending work, because there is nothing to bind.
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
        // Any variable id is reported as handled and its value is discarded, so setting a variable
        // changes no view.
        return true;
    }
}
