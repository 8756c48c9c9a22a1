/*
 * Binds the Rank channel layout's views to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up each required child by id and wraps the stub view in its own
 * ListStateBinding. If any required child is absent, bind throws a NullPointerException that names
 * the missing resource.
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
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/** Binds fragment_home_rankl_layout: the Rank channel's sub tabs, its list and their state views. */
public final class RankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ListStateBinding stub;

  /**
   * Private, so instances come only from bind or inflate, after every child has been found.
   */
  private RankBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView tabList,
      @NonNull RecyclerView contentList, @NonNull ListStateBinding stub) {
    this.rootView = rootView;
    this.tabList = tabList;
    this.contentList = contentList;
    this.stub = stub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_rankl_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    missingId: {
      id = R.id.tab_list;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.stub;
      View stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }
      ListStateBinding binding_stub = ListStateBinding.bind(stub);

      // The cast relies on the layout's root view being a FrameLayout.
      return new RankBinding((FrameLayout) rootView, tabList, contentList, binding_stub);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
