/*
 * Posts a new DeepLinkHandler(11) event on the default EventBus when scrolling becomes idle (0) or
 * starts dragging (1); settling (2) posts nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        if (i == 0) {
            EventBus.getDefault().post(new DeepLinkHandler(11));
        } else if (i == 1) {
            EventBus.getDefault().post(new DeepLinkHandler(11));
        }
    }
}
