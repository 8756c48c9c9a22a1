/*
 * RecyclerView scroll listener that keeps a ScrollStateOwner; its scroll-state callback only runs
 * the base listener's behaviour.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener2 extends RecyclerView.OnScrollListener {
   public final ScrollStateOwner owner;

   public ScrollStateListener2(ScrollStateOwner owner) {
      this.owner = owner;
   }

   @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
   }
}
