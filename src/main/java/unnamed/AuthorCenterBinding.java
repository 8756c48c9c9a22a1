/*
 * Inflates activity_author_center and keeps its views in final fields for the author screen. Each
 * inflate overload leads to the three-argument form, which inflates the layout, adds it to the
 * parent when asked, and passes the root to the private constructor. The constructor then finds
 * each child view by id under that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/** Binds activity_author_center: the author's name and story count over the author's books. */
public final class AuthorCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvStoryCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar loadingView;

  private AuthorCenterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // rootLayout and rootView are the same LinearLayout, so getRoot() and rootLayout return one
    // object.
    this.rootLayout = rootView;
    // findViewById returns null for an id that is not in the layout, so that field would then hold
    // null.
    this.titleBar = rootView.findViewById(R.id.title_bar);
    this.back = rootView.findViewById(R.id.back);
    this.tvAuthorName = rootView.findViewById(R.id.tv_author_name);
    this.tvStoryCount = rootView.findViewById(R.id.tv_story_count);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.loadingView = rootView.findViewById(R.id.loading_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, so the
    // cast to LinearLayout below holds.
    View root = inflater.inflate(R.layout.activity_author_center, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return new AuthorCenterBinding((LinearLayout) root);
  }
}
