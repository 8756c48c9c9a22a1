/*
 * Wraps an inflated activity_reward_record tree and exposes the back text, the SmartRefreshLayout,
 * the RecyclerView and the empty and loading views as typed fields. inflate builds the tree and
 * hands it to bind. bind looks up the five children in order, returns the binding when all are
 * present, and otherwise throws naming the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/** Binds activity_reward_record: the coin records list with its load-more, empty and loading views. */
public final class ActivityRewardRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView emptyLayout;

  @NonNull
  public final ProgressBar loadingLayout;

  private ActivityRewardRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView backTv, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recordList, @NonNull TextView emptyLayout, @NonNull ProgressBar loadingLayout) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.refreshLayout = refreshLayout;
    this.recordList = recordList;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here, and attaching happens below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_reward_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several views are absent the exception names the
    // earliest: back_tv before refresh_layout before record_list, and so on.
    missingId: {
      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.record_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      TextView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ProgressBar loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityRewardRecordBinding((LinearLayout) rootView, backTv, refreshLayout, recordList, emptyLayout, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resolved resource name, not the numeric id, so the
    // message points straight at the layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
