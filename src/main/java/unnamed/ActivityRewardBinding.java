/*
 * Wraps an inflated activity_reward view tree and exposes eight of its child views as typed
 * fields, so callers reach them without lookups of their own. Either inflate overload builds the
 * tree and passes it to bind. bind finds each required child in a fixed order and either returns a
 * complete binding or throws naming the first absent id. bind can also be called directly on a
 * tree inflated elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.zenvovia.happy.look.reward.spinner.WheelSurfView;

/** Binds activity_reward: the reward screen's coins, its wheel, the watch-ad button and the rules and records links. */
public final class ActivityRewardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView coinRemainTv;

  @NonNull
  public final WheelSurfView rotateLayout;

  @NonNull
  public final LinearLayout prizeLeftBg;

  @NonNull
  public final TextView prizeLeftTopTv;

  @NonNull
  public final TextView prizeLeftMiddleTv;

  @NonNull
  public final TextView rewardRuleTv;

  @NonNull
  public final TextView rewardRecordTv;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView backTv, @NonNull TextView coinRemainTv, @NonNull WheelSurfView rotateLayout, @NonNull LinearLayout prizeLeftBg, @NonNull TextView prizeLeftTopTv, @NonNull TextView prizeLeftMiddleTv, @NonNull TextView rewardRuleTv, @NonNull TextView rewardRecordTv) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.coinRemainTv = coinRemainTv;
    this.rotateLayout = rotateLayout;
    this.prizeLeftBg = prizeLeftBg;
    this.prizeLeftTopTv = prizeLeftTopTv;
    this.prizeLeftMiddleTv = prizeLeftMiddleTv;
    this.rewardRuleTv = rewardRuleTv;
    this.rewardRecordTv = rewardRecordTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from it and leaves attaching to the next step. When attachToParent is true the parent must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor call. id always holds
    // the last id tried, so after a break it is the one that was missing.
    missingId: {
      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.coin_remain_tv;
      TextView coinRemainTv = ViewBindings.findChildViewById(rootView, id);
      if (coinRemainTv == null) {
        break missingId;
      }

      id = R.id.rotate_layout;
      WheelSurfView rotateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rotateLayout == null) {
        break missingId;
      }

      id = R.id.prize_left_bg;
      LinearLayout prizeLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (prizeLeftBg == null) {
        break missingId;
      }

      id = R.id.prize_left_top_tv;
      TextView prizeLeftTopTv = ViewBindings.findChildViewById(rootView, id);
      if (prizeLeftTopTv == null) {
        break missingId;
      }

      id = R.id.prize_left_middle_tv;
      TextView prizeLeftMiddleTv = ViewBindings.findChildViewById(rootView, id);
      if (prizeLeftMiddleTv == null) {
        break missingId;
      }

      id = R.id.reward_rule_tv;
      TextView rewardRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardRuleTv == null) {
        break missingId;
      }

      id = R.id.reward_record_tv;
      TextView rewardRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardRecordTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityRewardBinding((LinearLayout) rootView, backTv, coinRemainTv, rotateLayout, prizeLeftBg, prizeLeftTopTv, prizeLeftMiddleTv, rewardRuleTv, rewardRecordTv);
    }
    // getResourceName returns the full package:type/entry form. A missing coin_remain_tv, for
    // example, is therefore reported with its package and id/ prefix rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
