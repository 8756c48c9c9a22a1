/*
 * Inflates or binds the spin-result layout and holds its six child views (a wheel image, title and
 * body text, two text buttons and a close image) under a FrameLayout root. Both inflate overloads
 * end in bind, which looks the six ids up in field order and throws on the first one that is
 * absent. The constructor only stores what bind found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/** Binds dialog_reward_spin: the spin result (a turning wheel, the prize text, two buttons and close). */
public final class DialogRewardSpinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView wheelImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final ImageView closeButton;

  private DialogRewardSpinBinding(@NonNull FrameLayout rootView, @NonNull ImageView wheelImage, @NonNull TextView titleText, @NonNull TextView bodyText, @NonNull TextView secondaryButton, @NonNull TextView primaryButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.wheelImage = wheelImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardSpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from XML have no parent to resolve
    // against, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardSpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, so the inflater returns the layout's own root rather than parent.
    // Attaching is then done by hand, which keeps the view handed to bind a FrameLayout.
    View root = inflater.inflate(R.layout.dialog_reward_spin, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // When it is false, parent may be null and only supplies layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardSpinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wheel_image;
      ImageView wheelImage = ViewBindings.findChildViewById(rootView, id);
      if (wheelImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new DialogRewardSpinBinding((FrameLayout) rootView, wheelImage, titleText, bodyText, secondaryButton, primaryButton, closeButton);
    }
    // This is reached after any of the six lookups fails. The message names only that first
    // missing id, so a layout that lacks two views reports them one at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
