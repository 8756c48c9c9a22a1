/*
 * Data binding class for item_home_new_best_parent_layout. It holds the layout's title, parent
 * ConstraintLayout, LinearLayout wrapper and RecyclerView. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with the default binding component. The one-argument form
 * inflates with no parent and does not attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public abstract class ItemHomeNewBestParentBinding extends ViewDataBinding {
   public final AppCompatTextView title;
   public final ConstraintLayout parentLayout;
   public final LinearLayout recyclerViewLayout;
   public final RecyclerView recyclerview;

   public ItemHomeNewBestParentBinding(
      DataBindingComponent _bindingComponent,
      View _root,
      RecyclerView recyclerview,
      LinearLayout recyclerViewLayout,
      ConstraintLayout parentLayout,
      AppCompatTextView title
   ) {
      // The 0 tells ViewDataBinding that the layout has no local observable fields to track.
      super((Object) _bindingComponent, _root, 0);
      this.recyclerview = recyclerview;
      this.recyclerViewLayout = recyclerViewLayout;
      this.parentLayout = parentLayout;
      this.title = title;
   }

   @NonNull
   public static ItemHomeNewBestParentBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflater does not apply the root element's layout_ attributes as
      // layout params.
      return (ItemHomeNewBestParentBinding) ViewDataBinding.inflateInternal(
         inflater, R.layout.item_home_new_best_parent_layout, null, false, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ItemHomeNewBestParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
   ) {
      // The cast holds only if this layout is mapped to a subclass of this binding.
      // inflateInternal returns whatever binding the mapper creates.
      return (ItemHomeNewBestParentBinding) ViewDataBinding.inflateInternal(
         inflater, R.layout.item_home_new_best_parent_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
