/*
 * Binding for item_search_result_suggest_layout that exposes the cover image, the title and the
 * root LinearLayout. The three-argument inflate builds the view without attaching it and adds it
 * to root only on request. It then returns an ItemSearchResultSuggestLayoutBinding; the
 * one-argument form delegates with no parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

public abstract class ItemSearchResultSuggestBinding extends ViewDataBinding {
   public final RoundedImageView coverIv;
   public final LinearLayout recyclerViewItem;
   public final AppCompatTextView title;

   public ItemSearchResultSuggestBinding(
      DataBindingComponent _bindingComponent,
      View _root,
      RoundedImageView coverIv,
      AppCompatTextView title,
      LinearLayout recyclerViewItem
   ) {
      super((Object) _bindingComponent, _root, 0);
      this.coverIv = coverIv;
      this.title = title;
      this.recyclerViewItem = recyclerViewItem;
   }

   @NonNull
   public static ItemSearchResultSuggestBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemSearchResultSuggestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
   ) {
      // attachToRoot is not passed to the inflater; root still supplies layout params, and
      // attaching happens below. The layout's root element itself becomes recyclerViewItem, so it
      // must be a LinearLayout.
      View view = inflater.inflate(R.layout.item_search_result_suggest_layout, root, false);
      if (attachToRoot) {
         // root must be non-null whenever attachToRoot is true.
         root.addView(view);
      }
      // Views found by id, as the mapper's mapBindings would (no DataBinderMapperImpl is built).
      return new ItemSearchResultSuggestLayoutBinding(null, view, view.findViewById(R.id.coverIv),
         view.findViewById(R.id.title), (LinearLayout) view);
   }
}
