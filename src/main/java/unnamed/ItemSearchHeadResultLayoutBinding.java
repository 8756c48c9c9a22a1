/*
 * Data binding for the search result header layout, with three id-mapped views and no bound
 * variables. Its only state is a dirty flag: invalidateAll sets it, and executeBindings clears it
 * without writing to any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class ItemSearchHeadResultLayoutBinding extends ItemSearchHeadResultLayoutBindingBase {
   public long mDirtyFlags;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(R.id.noResultDataLayout, 1);
      sViewsWithIds.put(R.id.trendingGroup, 2);
      sViewsWithIds.put(R.id.trendingTv, 3);
   }

   /**
    * The component, root and constraint layout pass unchanged to the base binding class.
    */
   public ItemSearchHeadResultLayoutBinding(DataBindingComponent component, View root, ConstraintLayout layout) {
      super(component, root, layout);
      return;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // This reads the flag under the same lock that invalidateAll and executeBindings take.
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
      return;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returning false tells the binding framework that no observed field change needs a rebind.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Every variable id is accepted and ignored.
      return true;
   }
}
