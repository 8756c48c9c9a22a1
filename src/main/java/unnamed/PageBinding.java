/*
 * Looks up the Shorts layout's three required children by id and holds them typed: the refresh
 * layout, the feed pager and the load-state include, which is itself bound through
 * LoadStateBinding. inflate always inflates detached and adds the root to parent itself when
 * asked. So bind always starts from the layout's own root, which must be a FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.zenvovia.happy.look.ui.media3play.feedlist.ListMedia3PlayViewPage;

/** View binding for fragment_short_video: the Shorts tab's pager in its refresh layout, and the load state. */
public final class PageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ListMedia3PlayViewPage playViewPage;

  @NonNull
  public final LoadStateBinding stub;

  private PageBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ListMedia3PlayViewPage playViewPage, @NonNull LoadStateBinding stub) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.playViewPage = playViewPage;
    this.stub = stub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // naming the first missing child, and the error below reports that resource name.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.PlayViewPage;
      ListMedia3PlayViewPage playViewPage = ViewBindings.findChildViewById(rootView, id);
      if (playViewPage == null) {
        break missingId;
      }

      id = R.id.stub;
      View stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }
      // The include's root is handed to LoadStateBinding rather than kept as a bare view.
      LoadStateBinding binding_stub = LoadStateBinding.bind(stub);

      return new PageBinding((FrameLayout) rootView, refreshLayout, playViewPage, binding_stub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
