/*
 * Turns an inflated home_type_horizontal_item_layout into typed view fields. inflate builds the
 * view tree and hands it to bind. bind looks up the cover, title and progress views and builds the
 * binding, or throws naming the first view it could not find. clickArea and getRoot both return
 * the root LinearLayout, so a click listener set on clickArea covers the whole cell.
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
 * Binds home_type_horizontal_item_layout: a drama of a Home list row (cover, title, watch progress; the whole cell clicks).
 */
public final class DramaGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickArea;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView progressView;

  private DramaGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage, @NonNull TextView titleView, @NonNull TextView progressView) {
    this.rootView = rootView;
    this.clickArea = rootView;
    this.coverImage = coverImage;
    this.titleView = titleView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DramaGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand afterwards, so bind always
    // gets the item view itself rather than parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_type_horizontal_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaGridItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the view that
    // was missing; when several are absent, the lookup order (cover, title, progress) decides
    // which one the error reports.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      TextView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException.
      return new DramaGridItemBinding((LinearLayout) rootView, coverImage, titleView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
