/*
 * Wraps an inflated rate-us layout and exposes its close icon and three text views as fields that
 * are checked for non-null once, at bind time. bind looks the four ids up in field order and stops
 * at the first one that is absent; otherwise it builds the binding around the root, which getRoot
 * returns.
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
 * Binds dialog_rate_us: the rate-us dialog (close icon, title, text and the rate button).
 */
public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvRateDes;

  @NonNull
  public final TextView btnRateUs;

  private DialogRateUsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvRateTitle, @NonNull TextView tvRateDes, @NonNull TextView btnRateUs) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvRateTitle = tvRateTitle;
    this.tvRateDes = tvRateDes;
    this.btnRateUs = btnRateUs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    // The labelled block acts as a jump to the error path: each lookup writes id before searching,
    // so a break leaves the missing view's id here. If tv_rate_des is absent, ivClose and
    // tvRateTitle are found and then discarded, and the message names tv_rate_des.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_rate_title;
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_rate_des;
      TextView tvRateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDes == null) {
        break missingId;
      }

      id = R.id.btn_rate_us;
      TextView btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      return new DialogRateUsBinding((FrameLayout) rootView, ivClose, tvRateTitle, tvRateDes, btnRateUs);
    }
    // This is reached only through a break, and the message carries the resource name of the first
    // missing view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
