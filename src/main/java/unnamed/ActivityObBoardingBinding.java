/*
 * Holds the views of activity_ob_boarding: the skip text and, for each of four cards, its cover,
 * label container and title. Both inflate forms end in bind, which looks the thirteen views up by
 * id in a fixed order. bind either builds the binding or throws, naming the first view absent. The
 * private constructor only stores what bind found.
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
 * Binds activity_ob_boarding: the onboarding page (skip, and four drama cards with cover, labels
 * and title; cards 1-2 for female, 3-4 for male picks).
 */
public final class ActivityObBoardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final ImageView coverIv1;

  /**
   * Typed as a plain LinearLayout, not as LabelLayout, so it has no wrapping of its own.
   */
  @NonNull
  public final LinearLayout labelLayout1;

  @NonNull
  public final TextView title1;

  @NonNull
  public final ImageView coverIv2;

  @NonNull
  public final LinearLayout labelLayout2;

  @NonNull
  public final TextView title2;

  @NonNull
  public final ImageView coverIv3;

  @NonNull
  public final LinearLayout labelLayout3;

  @NonNull
  public final TextView title3;

  @NonNull
  public final ImageView coverIv4;

  @NonNull
  public final LinearLayout labelLayout4;

  @NonNull
  public final TextView title4;

  /**
   * Arguments come in card order, with cover, labels and title for each card, and are stored
   * unchanged.
   */
  private ActivityObBoardingBinding(@NonNull LinearLayout rootView, @NonNull TextView skipTv, @NonNull ImageView coverIv1, @NonNull LinearLayout labelLayout1, @NonNull TextView title1, @NonNull ImageView coverIv2, @NonNull LinearLayout labelLayout2, @NonNull TextView title2, @NonNull ImageView coverIv3, @NonNull LinearLayout labelLayout3, @NonNull TextView title3, @NonNull ImageView coverIv4, @NonNull LinearLayout labelLayout4, @NonNull TextView title4) {
    this.rootView = rootView;
    this.skipTv = skipTv;
    this.coverIv1 = coverIv1;
    this.labelLayout1 = labelLayout1;
    this.title1 = title1;
    this.coverIv2 = coverIv2;
    this.labelLayout2 = labelLayout2;
    this.title2 = title2;
    this.coverIv3 = coverIv3;
    this.labelLayout3 = labelLayout3;
    this.title3 = title3;
    this.coverIv4 = coverIv4;
    this.labelLayout4 = labelLayout4;
    this.title4 = title4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root. Attaching is done by hand next,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ob_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObBoardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run skip_tv first, then cover, label layout and title for cards 1 to 4. The first
    // null result breaks out with id set to that view.
    missingId: {
      id = R.id.skip_tv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.cover_iv1;
      ImageView coverIv1 = ViewBindings.findChildViewById(rootView, id);
      if (coverIv1 == null) {
        break missingId;
      }

      id = R.id.label_layout1;
      // The label container is looked up as a LinearLayout; a view of another type with that id
      // would fail this assignment with a ClassCastException.
      LinearLayout labelLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout1 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.cover_iv2;
      ImageView coverIv2 = ViewBindings.findChildViewById(rootView, id);
      if (coverIv2 == null) {
        break missingId;
      }

      id = R.id.label_layout2;
      LinearLayout labelLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout2 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.cover_iv3;
      ImageView coverIv3 = ViewBindings.findChildViewById(rootView, id);
      if (coverIv3 == null) {
        break missingId;
      }

      id = R.id.label_layout3;
      LinearLayout labelLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout3 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // Card 4's views are searched last, so one of them is named only if every earlier view
      // exists.
      id = R.id.cover_iv4;
      ImageView coverIv4 = ViewBindings.findChildViewById(rootView, id);
      if (coverIv4 == null) {
        break missingId;
      }

      id = R.id.label_layout4;
      LinearLayout labelLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout4 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      // Reached only when all thirteen views exist; the root itself must be a LinearLayout.
      return new ActivityObBoardingBinding((LinearLayout) rootView, skipTv, coverIv1, labelLayout1, title1, coverIv2, labelLayout2, title2, coverIv3, labelLayout3, title3, coverIv4, labelLayout4, title4);
    }
    // If card 2's title is absent, id is R.id.title2 here and the message ends with its resource
    // name, in the package:id/title2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
