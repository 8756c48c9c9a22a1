/*
 * Data-binding class for the ad-free tip dialog: its inflate methods inflate
 * dialog_adfree_tip_layout through ViewDataBinding with the default binding component, and each
 * instance keeps the root FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public abstract class DialogAdfreeTipBinding extends ViewDataBinding {
  public final FrameLayout root;

  public DialogAdfreeTipBinding(DataBindingComponent bindingComponent, View view,
      AppCompatImageView adfreeTipBg, TextView buyButton, FrameLayout root) {
    // Zero is passed as the count of bound fields; the image and button views are accepted, but
    // only root is kept.
    super((Object) bindingComponent, view, 0);
    this.root = root;
  }

  @NonNull
  public static DialogAdfreeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<DialogAdfreeTipBinding>inflateInternal(inflater, R.layout.dialog_adfree_tip_layout, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAdfreeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogAdfreeTipBinding>inflateInternal(inflater, R.layout.dialog_adfree_tip_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

}
