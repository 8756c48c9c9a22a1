/*
 * Inflates or wraps layout_bottom_history and finds its image and two text views by id. Any
 * missing view raises a NullPointerException naming its id. The constraint layout passed in is
 * itself the root and the container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Binds layout_bottom_history: the Home tab's bottom bar that offers to continue the drama
 * watched last (cover, title, episode).
 */
public final class BottomHistoryBinding implements ViewBinding {
  /**
   * This field is the root view itself; getRoot returns it, and bind never looks it up by id.
   */
  @NonNull
  public final ConstraintLayout historyContainer;

  @NonNull
  public final ImageView bottomHisImg;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView continueText;

  private BottomHistoryBinding(@NonNull ConstraintLayout historyContainer, @NonNull ImageView bottomHisImg, @NonNull TextView titleText, @NonNull TextView continueText) {
    this.historyContainer = historyContainer;
    this.bottomHisImg = bottomHisImg;
    this.titleText = titleText;
    this.continueText = continueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return historyContainer;
  }

  @NonNull
  public static BottomHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_bottom_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the first view that was
    // not found.
    missingId: {
      id = R.id.bottom_his_img;
      ImageView bottomHisImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomHisImg == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.continue_text;
      TextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new BottomHistoryBinding((ConstraintLayout) rootView, bottomHisImg, titleText, continueText);
    }
    // The resource name, rather than the bare number, goes into the message so the missing view
    // can be recognised.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
