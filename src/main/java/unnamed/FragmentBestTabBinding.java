/*
 * Wraps an inflated fragment_best_tab in typed fields. inflate builds the tree and passes it to
 * bind, which finds the refresh layout, the list and the included load-state view. It binds that
 * included view with ListStateBinding, so its inner views are reachable as loadState's fields. If
 * any of the three lookups fails, a NullPointerException names the missing resource; getRoot
 * returns the root FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/** Binds fragment_best_tab: the New channel's refreshable list and its loading and error views. */
public final class FragmentBestTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ListStateBinding loadState;

  private FragmentBestTabBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull ListStateBinding loadState) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.loadState = loadState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand only when asked, so the
    // result is always the layout's own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_best_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBestTabBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the message after this block names the first view that
    // was absent, checked in the order refresh layout, list, load state.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.load_state;
      View loadState = ViewBindings.findChildViewById(rootView, id);
      if (loadState == null) {
        break missingId;
      }
      ListStateBinding binding_loadState = ListStateBinding.bind(loadState);

      return new FragmentBestTabBinding((FrameLayout) rootView, refreshLayout, recyclerView, binding_loadState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
