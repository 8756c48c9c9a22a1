/*
 * Inflates the unlock dialog's layout and keeps its two text buttons, positive and negative,
 * together with the FrameLayout root. inflate passes straight to bind, which finds both buttons by
 * id or throws with the resource name of the one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Binds dialog_reward_unlock: the unlock-by-ad dialog (watch and cancel buttons).
 */
public final class DialogRewardUnlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView negativeButton;

  private DialogRewardUnlockBinding(@NonNull FrameLayout rootView, @NonNull TextView positiveButton, @NonNull TextView negativeButton) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated unattached, and the root's layout_ attributes are
    // not applied.
    return bind(inflater.inflate(R.layout.dialog_reward_unlock, null, false));
  }

  @NonNull
  public static DialogRewardUnlockBinding bind(@NonNull View rootView) {
    // If positive_button is missing, the search stops there and negative_button is never looked
    // up. If only negative_button is missing, id has already moved on to it, so the message names
    // negative_button.
    int id;
    missingId: {
      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negative_button;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      return new DialogRewardUnlockBinding((FrameLayout) rootView, positiveButton, negativeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
