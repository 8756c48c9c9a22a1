/*
 * Wraps an inflated activity_reward_rule tree and exposes its title container, back text and
 * kefuTv as typed fields. inflate builds the tree and passes it to bind, which finds the three
 * children in order and throws naming the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/** Binds activity_reward_rule: the rules text and the service address line. */
public final class ActivityRewardRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields this one is a FrameLayout, so title_layout in the layout must be one.
   */
  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView kefuTv;

  private ActivityRewardRuleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout titleLayout, @NonNull TextView backTv, @NonNull TextView kefuTv) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.backTv = backTv;
    this.kefuTv = kefuTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since it receives addView below.
    View root = inflater.inflate(R.layout.activity_reward_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardRuleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found, for example kefu_tv when only the first two exist.
    missingId: {
      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.kefu_tv;
      TextView kefuTv = ViewBindings.findChildViewById(rootView, id);
      if (kefuTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root is cast to LinearLayout here.
      return new ActivityRewardRuleBinding((LinearLayout) rootView, titleLayout, backTv, kefuTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
