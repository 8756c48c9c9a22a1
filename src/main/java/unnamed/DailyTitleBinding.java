/*
 * Wraps the daily-grid title, whose layout is a single TextView, so the binding has no children to
 * look up and no bind method.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Binds item_home_daily_title_layout: the title over the Home list's daily grid.
 */
public final class DailyTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DailyTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_daily_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout's root is not a TextView, this cast throws ClassCastException; passing
    // attachToParent true with a null parent throws NullPointerException before this line.
    return new DailyTitleBinding((TextView) root);
  }
}
