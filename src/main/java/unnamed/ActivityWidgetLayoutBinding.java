/*
 * Inflates the widget activity layout and finds its child views by id. It fails fast, naming the
 * first required view that is absent. The binding keeps the root and five of the found views in
 * fields for callers, and getRoot returns that root. Callers use one of the two inflate overloads,
 * the first of which passes no parent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class ActivityWidgetLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final TextView homeToScreenText;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final View statusBarView;

  /**
   * Only the generated inflate path is expected to build this; it passes views already checked to
   * be non-null.
   */
  public ActivityWidgetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull BannerViewPager bannerPager,
      @NonNull TextView homeToScreenText, @NonNull IndicatorView indicatorView,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerPager = bannerPager;
    this.homeToScreenText = homeToScreenText;
    this.indicatorView = indicatorView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is inflated detached, so layout params declared on the root element
   * are not resolved against any container.
   */
  @NonNull
  public static ActivityWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is deferred
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_widget_layout, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id pointing
    // at the first missing view for the error below.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(root, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerViewPager bannerPager = ViewBindings.findChildViewById(root, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.home_to_screen;
      TextView homeToScreenText = ViewBindings.findChildViewById(root, id);
      if (homeToScreenText == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(root, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The view found under os_status_bar is the one kept as statusBarView.
      id = R.id.os_status_bar;
      View osStatusBar = ViewBindings.findChildViewById(root, id);
      if (osStatusBar == null) {
        break missingId;
      }

      // The title, three step labels and view_layout must exist for inflation to succeed, although
      // the binding keeps no field for them.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_step_1;
      TextView titleStep1 = ViewBindings.findChildViewById(root, id);
      if (titleStep1 == null) {
        break missingId;
      }

      id = R.id.title_step_2;
      TextView titleStep2 = ViewBindings.findChildViewById(root, id);
      if (titleStep2 == null) {
        break missingId;
      }

      id = R.id.title_step_3;
      TextView titleStep3 = ViewBindings.findChildViewById(root, id);
      if (titleStep3 == null) {
        break missingId;
      }

      id = R.id.view_layout;
      LinearLayout viewLayout = ViewBindings.findChildViewById(root, id);
      if (viewLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityWidgetLayoutBinding((ConstraintLayout) root, backButton, bannerPager,
          homeToScreenText, indicatorView, osStatusBar);
    }
    // getResourceName turns the failing numeric id into its full resource name, so the message
    // names the missing view rather than a raw number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
