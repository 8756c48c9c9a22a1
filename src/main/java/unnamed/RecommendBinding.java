/*
 * Gives typed access to the Recommend channel's refresh layout, its grid and the state overlay.
 * inflate inflates without attaching, adds the root to the parent itself if asked, and then calls
 * bind. bind finds the three children by id in order and throws NullPointerException naming the
 * first one it could not find. The state overlay is an included layout, so it is wrapped in its
 * own ListStateBinding instead of being kept as a bare View.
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

/** Binds fragment_recommend: the Recommend channel's refreshable grid and its state views. */
public final class RecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ListStateBinding stateLayout;

  private RecommendBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull ListStateBinding stateLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    // parent must be non-null when attachToParent is true. The returned root is always the
    // inflated view, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendBinding bind(@NonNull View rootView) {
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

      id = R.id.state_layout;
      // The overlay is looked up as a plain View because it is the root of an included layout. The
      // next step binds its children through ListStateBinding.
      View stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      ListStateBinding binding_stateLayout = ListStateBinding.bind(stateLayout);

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new RecommendBinding((FrameLayout) rootView, refreshLayout, recyclerView, binding_stateLayout);
    }
    // id still holds the id of the failed lookup, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
