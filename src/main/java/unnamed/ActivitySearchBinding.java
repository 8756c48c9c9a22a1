/*
 * Wraps an inflated activity_search tree and exposes twelve of its views as typed fields, from the
 * search bar and text field to the history, recommendation, result and suggestion areas. The
 * lookups happen in the private constructor, which the inflate overload calls directly. There is
 * no bind method that takes an existing view, and each field takes whatever findViewById returns
 * for its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/** Binds activity_search: the reader search box over its history and hot books, suggestions and results. */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchTop;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView clearView;

  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final FrameLayout recentLabelLayout;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final FrameLayout resultLayout;

  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final FrameLayout suggestFramelayout;

  @NonNull
  public final RecyclerView suggestRv;

  /**
   * View.findViewById searches rootView itself and all its descendants, so these ids can sit at
   * any depth of the layout.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.searchTop = rootView.findViewById(R.id.search_top);
    this.back = rootView.findViewById(R.id.back);
    this.etSearch = rootView.findViewById(R.id.et_search);
    this.clearView = rootView.findViewById(R.id.clear_view);
    this.fLayout = rootView.findViewById(R.id.f_layout);
    this.historyLayout = rootView.findViewById(R.id.history_layout);
    this.recentLabelLayout = rootView.findViewById(R.id.recent_label_layout);
    this.recommendLayout = rootView.findViewById(R.id.recommend_layout);
    this.resultLayout = rootView.findViewById(R.id.result_layout);
    this.dataRv = rootView.findViewById(R.id.data_rv);
    this.suggestFramelayout = rootView.findViewById(R.id.suggest_framelayout);
    this.suggestRv = rootView.findViewById(R.id.suggest_rv);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to LinearLayout before the constructor runs, so a layout with another root
    // type throws ClassCastException here.
    return new ActivitySearchBinding((LinearLayout) root);
  }
}
