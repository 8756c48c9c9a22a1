/*
 * Inflates the notification-enable dialog layout and checks that its child views exist. The
 * inflate overloads create the view and hand it to bind, which can also wrap a view inflated
 * elsewhere. Lookups run in a fixed order, and the first absent id ends the check with its
 * resource name. The binding keeps the root, close button, enable-now text and content text in
 * fields.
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

public final class DialogNotifyOpenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView enableNowView;

  @NonNull
  public final TextView contentText;

  public DialogNotifyOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView enableNowView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.enableNowView = enableNowView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is never attached to a container.
   */
  @NonNull
  public static DialogNotifyOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only to build layout params; attaching happens below when requested.
    View root = inflater.inflate(R.layout.dialog_notify_open, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Uses the same checks as a view inflated elsewhere, so both paths fail the same way.
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first missing id. The root must be a
   * ConstraintLayout, or the final cast throws a ClassCastException.
   */
  @NonNull
  public static DialogNotifyOpenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so a break leaves it naming the view that was not found.
    missingId: {
      // cl_content, title_bg and tv_title must be present for binding to succeed even though no
      // fields keep them.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.enable_now;
      TextView enableNowView = ViewBindings.findChildViewById(rootView, id);
      if (enableNowView == null) {
        break missingId;
      }

      id = R.id.title_bg;
      ImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogNotifyOpenBinding((ConstraintLayout) rootView, closeButton, enableNowView,
          contentText);
    }
    // Converts the numeric id into its resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
