/*
 * Gives typed access to the Home tab's five views. The one-argument inflate inflates with no
 * parent. The three-argument form inflates without attaching, adds the root to the parent if
 * asked, and calls bind. bind finds each child by id in a fixed order and either builds the holder
 * or throws NullPointerException naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.teltavik.estory.free.reader.dreame.gp.us.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds fragment_home_tab: the Home tab (status bar spacer, the channel titles with the search
 * button, and the channel pager with its loading view). HomeTabFragment names it RepeatBlockHolder.
 */
public final class RepeatBlockHolder implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ProgressBar loadingView;

  private RepeatBlockHolder(@NonNull LinearLayout rootView, @NonNull View statusBar, @NonNull MagicIndicator indicator, @NonNull ImageView searchView, @NonNull ViewPager2 viewPager, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.indicator = indicator;
    this.searchView = searchView;
    this.viewPager = viewPager;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatBlockHolder inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and the view is not attached. The
    // caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatBlockHolder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
    // parent must be non-null when attachToParent is true. Because inflation did not attach, the
    // root returned is still the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatBlockHolder bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out past the return with id still set to that lookup. For example, if
    // view_pager is missing, the message names view_pager, not the earlier indicator or
    // search_view.
    missingId: {
      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.search_view;
      ImageView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new RepeatBlockHolder((LinearLayout) rootView, statusBar, indicator, searchView, viewPager, loadingView);
    }
    // getResourceName turns the numeric id into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
