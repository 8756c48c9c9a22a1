/*
 * Wraps an inflated activity_splash tree, whose root is a FrameLayout, and exposes the ad
 * container, bottom logo and progress bar as typed fields. inflate builds the tree and hands it to
 * bind. bind checks the three children in order and either builds the binding or throws naming the
 * first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Binds activity_splash: the splash ad's container, the bottom logo and the progress bar.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Typed as a FrameLayout, so getRoot returns a FrameLayout, unlike the reward and search
   * bindings, whose roots are LinearLayouts.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout bottomLogo;

  @NonNull
  public final ProgressBar splashProgress;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout bottomLogo, @NonNull ProgressBar splashProgress) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomLogo = bottomLogo;
    this.splashProgress = splashProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor. id then still holds the id of the view just
    // found null, for example splash_progress when only that view is absent.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottom_logo;
      LinearLayout bottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomLogo == null) {
        break missingId;
      }

      id = R.id.splash_progress;
      ProgressBar splashProgress = ViewBindings.findChildViewById(rootView, id);
      if (splashProgress == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root of activity_splash is not a
      // FrameLayout.
      return new ActivitySplashBinding((FrameLayout) rootView, adContainer, bottomLogo,
          splashProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
