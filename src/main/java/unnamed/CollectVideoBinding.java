/*
 * Wraps an inflated History row and exposes its views as fields, so callers reach them without
 * repeated lookups. inflate creates the view detached, optionally adds it to the parent, then
 * passes it to bind. bind looks up each required child by id in turn and fails on the first one
 * not found. The root LinearLayout is exposed twice, through getRoot and as container.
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
 * Binds item_collect_video_layout: a History row (cover, title, episode line, the My Like toggle).
 */
public final class CollectVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView collectButton;

  private CollectVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover, @NonNull TextView title,
      @NonNull TextView description, @NonNull ImageView collectButton) {
    this.rootView = rootView;
    this.container = rootView;
    this.cover = cover;
    this.title = title;
    this.description = description;
    this.collectButton = collectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the row itself rather than the parent, so bind
    // receives the layout root. The add to the parent happens afterwards, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_collect_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectVideoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after any break it names the missing view in the
    // exception message.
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

      id = R.id.collect_button;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new CollectVideoBinding((LinearLayout) rootView, cover, title, description, collectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
