/*
 * Typed access to a list's state views: a FrameLayout root holding a progress bar, an empty-state
 * text and an error panel with a retry button. inflate creates layout_list_state and hands the
 * root to bind, which resolves the four children by id in declaration order and throws on the
 * first absent one, naming it by resource name. The binding itself changes no visibility.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/** Binds layout_list_state: a list's loading, empty and error (with retry) views. */
public final class ListStateBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, which is typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final Button retryButton;

  private ListStateBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingView, @NonNull TextView emptyView, @NonNull LinearLayout errorView, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens through addView below, so a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_list_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left at the view not found; a layout lacking retry_button
    // passes the first three checks and leaves id at R.id.retry_button.
    missingId: {
      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ListStateBinding((FrameLayout) rootView, loadingView, emptyView, errorView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps a layout that lacks a view from surfacing later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
