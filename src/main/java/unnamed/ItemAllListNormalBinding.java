/*
 * A data-binding holder for the item_all_list_normal_layout row, exposing its root
 * ConstraintLayout, cover image and title text. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with the default binding component and cast the result to this
 * abstract type. The class itself only keeps the views handed to its constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

public abstract class ItemAllListNormalBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  public ItemAllListNormalBinding(final DataBindingComponent _bindingComponent, final View _root,
      final ConstraintLayout rootLayout, final RoundedImageView coverImage,
      final TextView titleText) {
    // The final 0 means the binding tracks no observable fields.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemAllListNormalBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot true the row is added to root; root may be null only when attachToRoot is
    // false.
    return (ItemAllListNormalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_all_list_normal_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAllListNormalBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the row to a
    // container.
    return (ItemAllListNormalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_all_list_normal_layout, null, false, DataBindingUtil.getDefaultComponent());
  }
}
