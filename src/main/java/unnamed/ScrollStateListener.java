/*
 * Keeps a scroll flag on the OrientationAwareRecyclerView it was built with, updated on every
 * scroll-state change of the list it observes.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.OrientationAwareRecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {

	public final OrientationAwareRecyclerView recyclerView;

	public ScrollStateListener(OrientationAwareRecyclerView orientationAwareRecyclerView) {
		super();
		this.recyclerView = orientationAwareRecyclerView;
	}

	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		// State 0 is SCROLL_STATE_IDLE, so dragging and settling both set the flag.
		super.onScrollStateChanged(recyclerView, newState);
		// true while the list is not idle
		this.recyclerView.c = newState != 0;
	}

}
