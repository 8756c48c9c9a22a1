/*
 * Turns an inflated rank-item view into typed references to its six child views. inflate always
 * inflates without attaching, adds the root to the parent itself if asked, and then calls bind.
 * bind looks up each child by id in a fixed order and either builds the binding or throws. All
 * fields are final and set only by the private constructor, so a binding can only come from bind,
 * with every view already found.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.zenvovia.happy.look.ui.views.LabelLayout;

/** Binds item_rank_content_layout: one drama of a rank list (badge, cover, title, text, trend, tags). */
public final class RankContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView trendingText;

  @NonNull
  public final LabelLayout tagContainer;

  private RankContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView rankIcon,
      @NonNull RoundedImageView coverImage, @NonNull TextView titleText,
      @NonNull TextView descriptionText, @NonNull TextView trendingText,
      @NonNull LabelLayout tagContainer) {
    this.rootView = rootView;
    this.rankIcon = rankIcon;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.trendingText = trendingText;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view that was passed to bind, as a LinearLayout.
    return rootView;
  }

  @NonNull
  public static RankContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes the returned root the
    // item view itself rather than the parent. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.item_rank_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankContentBinding bind(@NonNull View rootView) {
    // id is set before each lookup. After a break it still names the view that was not found.
    int id;
    // A lookup that finds nothing breaks out of this labeled block. That skips the constructor
    // call and falls through to the throw.
    missingId: {
      id = R.id.iv_rank;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_trending;
      TextView trendingText = ViewBindings.findChildViewById(rootView, id);
      if (trendingText == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LabelLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new RankContentBinding((LinearLayout) rootView, rankIcon, coverImage, titleText,
          descriptionText, trendingText, tagContainer);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message says
    // which view is missing. For example, if tv_desc is absent, it names tv_desc and not any of
    // the views found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
