/*
 * Data-binding class for the home_list_type_new_release layout; both static inflate methods use
 * the default binding component.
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

public abstract class HomeListNewReleaseBinding extends ViewDataBinding {

    public HomeListNewReleaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @NonNull
    public static HomeListNewReleaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the layout root gets no parent-derived layout params and is not attached
        // to anything.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.home_list_type_new_release, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeListNewReleaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passes the parent and the attach flag through, so when attach is true the inflated root
        // is added to viewGroup.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.home_list_type_new_release, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
