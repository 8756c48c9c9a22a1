package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs a stored int position against a target later. The mode picks the target type and the
 * action; the build holds mode 1 alone, and any other mode does nothing here.
 */
public final class DeferredAction implements Runnable {
    public final int mode;
    public final Object target;
    public final int position;

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                RankBinding binding = (RankBinding) ((RankFragment) target).getBinding();
                // If the binding or list is gone by the time this runs, nothing scrolls.
                if (binding != null) {
                    RecyclerView recyclerView = binding.tabList;
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(position);
                    }
                }
                return;
            default:
                // Kinds 0 and 2 and above (AppLovin's ad placer and internals, ResourcesCompat's
                // font callback, SideSheetBehavior) stand in DeferredActionLibraryParts (left out of
                // the build).
                return;
        }
    }

    /**
     * The argument order is target, position, mode. Swapping the two ints silently runs the wrong
     * action.
     */
    public DeferredAction(Object obj, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.position = i;
    }
}
