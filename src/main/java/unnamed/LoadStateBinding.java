/*
 * Typed access to layout_load_state: the FrameLayout root, its loading ProgressBar, its empty
 * LinearLayout and the refresh TextView. inflate always inflates detached and adds the root itself
 * when asked; bind resolves the three children by id in order and throws NullPointerException
 * naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

/** View binding for layout_load_state: a list's loading view and its empty view with a refresh button. */
public final class LoadStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView tvRefreshView;

  private LoadStateBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingView,
      @NonNull LinearLayout emptyView, @NonNull TextView tvRefreshView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.emptyView = emptyView;
    this.tvRefreshView = tvRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; a null parent with attachToParent true throws at the
    // addView below.
    View root = inflater.inflate(R.layout.layout_load_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadStateBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that was not found,
    // for the message below.
    missingId: {
      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The id is spelled tv_refresh_View and must match the layout's id exactly.
      id = R.id.tv_refresh_View;
      TextView tvRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new LoadStateBinding((FrameLayout) rootView, loadingView, emptyView, tvRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, such as package:id/empty_view, so the message tells
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
