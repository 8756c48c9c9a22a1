/*
 * Typed references to the Me tab's views: the LinearLayout root, the settings and avatar images,
 * the uid and copyable texts, and seven LinearLayout rows (unlocked, recharge, free, history, my
 * list, feedback, rate us). inflate builds fragment_mine2 detached and adds it to parent only when
 * asked. bind looks up all eleven children by id in the order the fields are declared and stops at
 * the first missing one, throwing NullPointerException with its resource name.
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

/**
 * Binds fragment_mine2: the Me tab (avatar, user id, settings and the rows under them).
 */
public final class Mine2Binding implements ViewBinding {
  /**
   * Private; the root is reached through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView copyableText;

  @NonNull
  public final LinearLayout llUnlocked;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llMyList;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llRateUs;

  private Mine2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetting, @NonNull ImageView ivAvatar, @NonNull TextView tvUid, @NonNull TextView copyableText, @NonNull LinearLayout llUnlocked, @NonNull LinearLayout llRecharge, @NonNull LinearLayout llFree, @NonNull LinearLayout llHistory, @NonNull LinearLayout llMyList, @NonNull LinearLayout llFeedback, @NonNull LinearLayout llRateUs) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.ivAvatar = ivAvatar;
    this.tvUid = tvUid;
    this.copyableText = copyableText;
    this.llUnlocked = llUnlocked;
    this.llRecharge = llRecharge;
    this.llFree = llFree;
    this.llHistory = llHistory;
    this.llMyList = llMyList;
    this.llFeedback = llFeedback;
    this.llRateUs = llRateUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Mine2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no layout params, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Mine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so parent only supplies layout params; the addView below attaches,
    // and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Mine2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view; if ll_feedback is absent,
    // the nine earlier lookups succeed and id is left at R.id.ll_feedback.
    missingId: {
      id = R.id.iv_setting;
      // findChildViewById searches the root's descendants, so a view may sit at any depth but not
      // be the root itself.
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.copyable_text;
      TextView copyableText = ViewBindings.findChildViewById(rootView, id);
      if (copyableText == null) {
        break missingId;
      }

      id = R.id.ll_unlocked;
      LinearLayout llUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (llUnlocked == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_free;
      LinearLayout llFree = ViewBindings.findChildViewById(rootView, id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_my_list;
      LinearLayout llMyList = ViewBindings.findChildViewById(rootView, id);
      if (llMyList == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_rate_us;
      LinearLayout llRateUs = ViewBindings.findChildViewById(rootView, id);
      if (llRateUs == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // fragment_mine2's root is not a LinearLayout.
      return new Mine2Binding((LinearLayout) rootView, ivSetting, ivAvatar, tvUid, copyableText, llUnlocked, llRecharge, llFree, llHistory, llMyList, llFeedback, llRateUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time keeps a layout that lacks a row from surfacing later as a null field in
    // the Me tab's code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
