/*
 * Wraps an inflated fragment_dubbed_tab in typed fields. inflate builds the tree and passes it to
 * bind, which finds the refresh layout, the list and the included load-state view. It then binds
 * that included view with LoadStateBinding, so its children are reachable as stub's fields. A
 * missing view ends in a NullPointerException naming its resource; getRoot returns the root
 * FrameLayout.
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

/** Binds fragment_dubbed_tab: the Dubbed channel's refreshable list and its load state views. */
public final class DubbedTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadStateBinding stub;

  private DubbedTabBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LoadStateBinding stub) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.stub = stub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DubbedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added when asked, so bind always gets the layout's
    // own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dubbed_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DubbedTabBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.stub;
      // Only the included layout's root is found here. Its inner views are looked up by
      // LoadStateBinding.bind, and anything that call throws leaves this method unchanged instead
      // of becoming the message below.
      View stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }
      LoadStateBinding binding_stub = LoadStateBinding.bind(stub);

      return new DubbedTabBinding((FrameLayout) rootView, refreshLayout, recyclerView, binding_stub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
