/*
 * Holds typed references to the keep-remind dialog's LinearLayout root and its confirm, cancel and
 * close views, so dialog code needs no findViewById calls. inflate builds the tree from
 * keep_remind_dialog and hands the root to bind, which looks up each child by id in a fixed order
 * and stops at the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

/** The keep-remind dialog, keep_remind_dialog: add to My List, not now, close. */
public final class KeepRemindDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeButton;

  private KeepRemindDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton, @NonNull TextView cancelButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeepRemindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to produce layout params
    // from, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeepRemindDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached even when attaching is asked for, so parent only supplies layout params
    // and the addView below does the attaching; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.keep_remind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeepRemindDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the one error path below, with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new KeepRemindDialogBinding((LinearLayout) rootView, confirmButton, cancelButton, closeButton);
    }
    // getResourceName turns the int id into its full name, such as package:id/close_button, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
