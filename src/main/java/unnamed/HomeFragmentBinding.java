/*
 * Wraps the fragment_home_novel layout. inflate builds the view tree and passes it to bind, which
 * finds the indicator, arrow, search button, pager and panel by id. It returns a binding that
 * holds them with the LinearLayout root. HomeFragment2 reads these fields to wire clicks and to
 * fill the pager and the panel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.teltavik.estory.free.reader.dreame.gp.us.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds fragment_home_novel: HomeFragment2's tab titles, panel arrow, search button, tab pager and
 * the panel that lists every tab.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout panel;

  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator indicator, @NonNull ImageView arrow, @NonNull ImageView searchView, @NonNull ViewPager2 viewPager, @NonNull LinearLayout panel) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.arrow = arrow;
    this.searchView = searchView;
    this.viewPager = viewPager;
    this.panel = panel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the root is inflated with false and added with addView afterwards, attachToParent
    // true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking on a null leaves it naming that view. For example,
    // if indicator, arrow and search_view are found but view_pager is not, the exception message
    // ends with view_pager's resource name.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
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

      id = R.id.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeFragmentBinding((LinearLayout) rootView, indicator, arrow, searchView, viewPager, panel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
