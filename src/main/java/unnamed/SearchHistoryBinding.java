/*
 * Inflates fragment_search_history and looks up four of its views once by id, keeping them in
 * final fields so callers need not search the view tree again. Both inflate overloads inflate the
 * layout without attaching it, then add the root to parent only when attachToParent is true.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.teltavik.estory.free.reader.dreame.gp.us.ui.views.FlowLayout;

/** Binds fragment_search_history: the reader search's past keywords (with their clear button) and most-read books. */
public final class SearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final FlowLayout historyFlow;

  @NonNull
  public final FlowLayout tagFlow;

  private SearchHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The field named emptyView holds the view whose id is history_title_layout.
    this.emptyView = rootView.findViewById(R.id.history_title_layout);
    this.llClear = rootView.findViewById(R.id.ll_clear);
    this.historyFlow = rootView.findViewById(R.id.history_flow);
    this.tagFlow = rootView.findViewById(R.id.tag_flow);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The one-argument inflate passes
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return new SearchHistoryBinding((LinearLayout) root);
  }
}
