/*
 * Wraps an empty Home row whose root is a LinearLayout with no children the binding needs, so
 * inflate and bind only create or cast the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Binds home_list_type_normal: a Home list row of a kind the list does not show (empty).
 */
public final class DefaultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DefaultItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_list_type_normal, parent, false);
    // Attaching here rather than through the inflater keeps the row's root, not the parent, as the
    // view passed to bind; a null parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultItemBinding bind(@NonNull View rootView) {
    return new DefaultItemBinding((LinearLayout) rootView);
  }
}
