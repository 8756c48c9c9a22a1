/*
 * View binding for a list section with a title row and a list, holding no bindable variables. A
 * single dirty flag tracks pending work: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class HomeListTypeNewReleaseBinding extends HomeListNewReleaseBinding {
   /**
    * Maps the title and list view IDs to indices 1 and 2.
    */
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(R.id.ll_title, 1);
      ids.put(R.id.list, 2);
   }

   public HomeListTypeNewReleaseBinding(Object bindingComponent, View view, int localFieldCount) {
      super(bindingComponent, view, localFieldCount);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Returns true for any variable ID, although nothing is stored.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
