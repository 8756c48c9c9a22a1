/*
 * Holds the five views of activity_drama_search under its LinearLayout root. inflate builds the
 * layout with no parent and passes it to bind. bind finds each view by id and either returns a
 * binding or throws, naming the first view that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/** Binds activity_drama_search: the drama search screen (back, input, clear, results, no-result text). */
public final class ActivityDramaSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView errorView;

  /**
   * The constructor only stores views that bind has already found.
   */
  private ActivityDramaSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull EditText searchInput, @NonNull ImageView clearButton, @NonNull RecyclerView recyclerView, @NonNull TextView errorView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.recyclerView = recyclerView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from one and the root is never attached here.
    return bind(inflater.inflate(R.layout.activity_drama_search, null, false));
  }

  @NonNull
  public static ActivityDramaSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a null result breaks out of this block with
    // id still naming that view.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must itself be a LinearLayout.
      return new ActivityDramaSearchBinding((LinearLayout) rootView, backButton, searchInput, clearButton, recyclerView, errorView);
    }
    // getResourceName gives the full package:type/name form. If clear_button is absent, id is
    // R.id.clear_button here and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
