/*
 * Builds typed references to the Mine tab's views from the fragment_reader_mine layout. inflate
 * creates the view tree and optionally attaches it to a parent. The private constructor then looks
 * up each child once by id, and getRoot returns the ScrollView at the top. Callers obtain
 * instances only through inflate, and every field is fixed at construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/** Binds fragment_reader_mine: the reader's Mine tab (login zone, history, feedback, rating, settings, policies). */
public final class MineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout loginZone;

  @NonNull
  public final ImageView mineAvatarImg;

  @NonNull
  public final TextView mineNameTv;

  @NonNull
  public final TextView anonymousTipView;

  @NonNull
  public final TextView debugInfoText;

  @NonNull
  public final LinearLayout mineViewedLayout;

  @NonNull
  public final LinearLayout mineFeedbackLayout;

  @NonNull
  public final LinearLayout mineRateusLayout;

  @NonNull
  public final LinearLayout mineSettingLayout;

  @NonNull
  public final LinearLayout mineUserserviceLayout;

  @NonNull
  public final LinearLayout minePrivacypolicyLayout;

  @NonNull
  public final TextView extraEntryView;

  /**
   * Each findViewById searches the root's whole subtree once here, so later code reads these
   * fields instead of searching again.
   */
  private MineBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
    this.loginZone = rootView.findViewById(R.id.login_zone);
    this.mineAvatarImg = rootView.findViewById(R.id.mine_avatar_img);
    this.mineNameTv = rootView.findViewById(R.id.mine_name_tv);
    this.anonymousTipView = rootView.findViewById(R.id.anonymous_tip_view);
    this.debugInfoText = rootView.findViewById(R.id.debug_info_text);
    this.mineViewedLayout = rootView.findViewById(R.id.mine_viewed_layout);
    this.mineFeedbackLayout = rootView.findViewById(R.id.mine_feedback_layout);
    this.mineRateusLayout = rootView.findViewById(R.id.mine_rateus_layout);
    this.mineSettingLayout = rootView.findViewById(R.id.mine_setting_layout);
    this.mineUserserviceLayout = rootView.findViewById(R.id.mine_userservice_layout);
    this.minePrivacypolicyLayout = rootView.findViewById(R.id.mine_privacypolicy_layout);
    this.extraEntryView = rootView.findViewById(R.id.extra_entry_view);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching. Attaching by hand
    // below keeps root as the inflated view, since inflating with true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_reader_mine, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's top element to be a ScrollView; any other root throws
    // ClassCastException.
    return new MineBinding((ScrollView) root);
  }
}
