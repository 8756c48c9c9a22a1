package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

/**
 * Binding for item_rank_title_layout; titleText is that layout's text view.
 */
public abstract class ItemRankTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  public ItemRankTitleBinding(final DataBindingComponent _bindingComponent, final View _root,
      final AppCompatTextView titleText) {
    // 0 means this binding observes no variables.
    super((Object) _bindingComponent, _root, 0);
    this.titleText = titleText;
  }

  @NonNull
  public static ItemRankTitleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // The cast holds only while the layout generates this binding class.
    return (ItemRankTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rank_title_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRankTitleBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are ignored and the view is not attached.
    return (ItemRankTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rank_title_layout, null, false, DataBindingUtil.getDefaultComponent());
  }
}
