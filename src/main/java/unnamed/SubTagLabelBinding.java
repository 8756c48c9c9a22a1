/*
 * Wraps a FrameLayout root and its single label TextView. inflate builds the layout and hands the
 * root to bind, which finds the label or throws, naming its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Binds sub_tag_label_layout: one tag label of a drama (its text).
 */
public final class SubTagLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelView;

  private SubTagLabelBinding(@NonNull FrameLayout rootView, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTagLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with a parent but without attaching still gives the root the parent's layout
    // params. Adding it by hand then keeps bind working on the root itself. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sub_tag_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTagLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_tv;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root fails here with
      // ClassCastException, even after the label was found.
      return new SubTagLabelBinding((FrameLayout) rootView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
