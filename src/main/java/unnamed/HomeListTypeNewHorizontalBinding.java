/*
 * Binding for the home_list_type_new_horizontal layout that keeps its RecyclerView and title view.
 * Both inflate helpers inflate that layout through ViewDataBinding with the default binding
 * component and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public abstract class HomeListTypeNewHorizontalBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final AppCompatTextView titleView;

  public HomeListTypeNewHorizontalBinding(DataBindingComponent component, View view,
      RecyclerView recyclerView, AppCompatTextView titleView) {
    // The cast selects the Object overload of the constructor, and 0 means the binding observes no
    // local fields.
    super((Object) component, view, 0);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static HomeListTypeNewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is not attached and gets no parent-derived LayoutParams, so the
    // caller must add it to a hierarchy.
    return (HomeListTypeNewHorizontalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_list_type_new_horizontal, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeListTypeNewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies LayoutParams, and with attachToRoot true the view is also added to
    // it.
    return (HomeListTypeNewHorizontalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_list_type_new_horizontal, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
