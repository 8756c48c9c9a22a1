/*
 * Data binding for the check-in item layout with no declared variables: binding only clears a
 * dirty flag, and setting any variable stores nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class ItemCheckInLayoutBinding extends ViewDataBinding {
   public long mDirtyFlags;
   /**
    * Maps the layout's view ids to their indexes, 1 to 4, in the binding's view array.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(R.id.root_layout, 1);
      sViewsWithIds.put(R.id.dateTv, 2);
      sViewsWithIds.put(R.id.coinTv, 3);
      sViewsWithIds.put(R.id.coinIv, 4);
   }

   public ItemCheckInLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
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
      synchronized (this) {
         // Bindings are pending only after invalidateAll sets the flag to 1; executeBindings
         // resets it to 0.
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

      // requestRebind runs outside the lock, after the flag is set, so the scheduled pass sees it.
      this.requestRebind();
      return;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true for every id, so a caller never sees an unknown-variable result.
      return true;
   }
}
