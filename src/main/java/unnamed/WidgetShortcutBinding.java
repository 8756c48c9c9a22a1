/*
 * View binding for the widget shortcut dialog. inflate inflates the layout without attaching it,
 * adds it to the parent itself when asked, and hands the root to bind. bind looks up the two text
 * buttons and then the image by id. It builds the binding, with the root cast to LinearLayout,
 * only when all three are found, and getRoot returns that root.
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

/** The widget shortcut dialog, widget_shortcut_dialog: the widget's picture, add and not now. */
public final class WidgetShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final ImageView iconView;

  private WidgetShortcutBinding(@NonNull LinearLayout rootView, @NonNull TextView actionButton, @NonNull TextView secondaryButton, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent. When
    // attachToParent is true, a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.widget_shortcut_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShortcutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view that was missing.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new WidgetShortcutBinding((LinearLayout) rootView, actionButton, secondaryButton, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without secondary_button fails here with that id's full resource name
    // in the message, and icon_view is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
