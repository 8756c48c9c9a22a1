/*
 * Wraps the home_type_history_item_layout layout. inflate builds the view tree and passes it to
 * bind, which finds four children by id: the cover and collect-mark images and the title and
 * description texts. It returns a binding that holds them with the LinearLayout root. The fields
 * are final and set once, so a binding stays tied to the views it was built from.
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
 * Binds home_type_history_item_layout: a drama of the Home list's History row (cover, title, episode reached, favourite mark).
 */
public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView collectMark;

  private HistoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover, @NonNull TextView title, @NonNull TextView description, @NonNull ImageView collectMark) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
    this.description = description;
    this.collectMark = collectMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because the root is inflated with false and added with addView afterwards, a null parent
    // with attachToParent true fails with a NullPointerException.
    View root = inflater.inflate(R.layout.home_type_history_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order (cover, title, description, collect_mark) and stop at the first
    // null. id then holds that view's id, so the exception names it.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.collect_mark;
      ImageView collectMark = ViewBindings.findChildViewById(rootView, id);
      if (collectMark == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HistoryItemBinding((LinearLayout) rootView, cover, title, description, collectMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
