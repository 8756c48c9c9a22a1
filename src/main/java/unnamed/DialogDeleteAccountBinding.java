/*
 * Holds the views of an already inflated delete-account layout so callers reach the close icon and
 * the two text buttons without looking them up again. bind is the only entry point: it finds each
 * required child by id, then hands them and the root to the private constructor, and getRoot
 * returns that root for showing.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Binds dialog_delete_account: the delete-account dialog (close icon, delete and cancel buttons).
 */
public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView cancelButton;

  private DialogDeleteAccountBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton, @NonNull TextView deleteButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // id always holds the id being searched for, so after a break it names the first view that was
    // not found; when all three are found it is never read again.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new DialogDeleteAccountBinding((FrameLayout) rootView, closeButton, deleteButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
