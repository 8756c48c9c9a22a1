/*
 * Holds the views of activity_debug for its screen. inflate builds the layout, the private
 * constructor looks up each text view and button by id under the root, and getRoot returns that
 * root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/** Binds activity_debug: the reader's debug screen (server, debug time, country, A/B test, organic mark). */
public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfigUrl;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvDebugDoClear;

  @NonNull
  public final TextView tvDebugAbtest;

  @NonNull
  public final TextView tvDebugLog;

  @NonNull
  public final TextView tvPushId;

  @NonNull
  public final Button btnAbTest;

  @NonNull
  public final Button btnBookCountry;

  private ActivityDebugBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each field is found by id anywhere under the root LinearLayout.
    this.tvConfigUrl = rootView.findViewById(R.id.tv_config_url);
    this.tvSelectTime = rootView.findViewById(R.id.tv_select_time);
    this.tvDebugDoClear = rootView.findViewById(R.id.tv_debug_do_clear);
    this.tvDebugAbtest = rootView.findViewById(R.id.tv_debug_abtest);
    this.tvDebugLog = rootView.findViewById(R.id.tv_debug_log);
    this.tvPushId = rootView.findViewById(R.id.tv_push_id);
    this.btnAbTest = rootView.findViewById(R.id.btn_ab_test);
    this.btnBookCountry = rootView.findViewById(R.id.btn_book_country);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout params. Attaching is
    // done by hand below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root view must be a LinearLayout, or the cast throws.
    return new ActivityDebugBinding((LinearLayout) root);
  }
}
