/*
 * Reacts to switching between the liked and history tabs of a drama list. The checked id picks the
 * tab: the liked tab sets isFirstLoad true and the other tab sets it false. The chosen button
 * turns bold and the other turns normal, an analytics event is logged, and loadData is called with
 * the flag just set.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.RadioGroup;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

import kotlin.Pair;

public final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final DramaListFragment tabState;
    public final DramaListBinding binding;

    public TabCheckedListener(DramaListFragment tabState, DramaListBinding binding) {
        this.tabState = tabState;
        this.binding = binding;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup _radioGroup, int checkedId) {
        DramaListFragment tabState = this.tabState;
        DramaListBinding binding = this.binding;

        if (R.id.rb_my_like == checkedId){
            tabState.isFirstLoad = true;
            binding.rbMyLike.setTypeface(null, Typeface.BOLD);
            binding.rbHistory.setTypeface(null, Typeface.NORMAL);
            EventTracker.getInstance().logEvent("collection_show");
        }
        else {
            // Any id other than rb_my_like, including -1 when the group is cleared, is treated as
            // the history tab.
            tabState.isFirstLoad = false;
            binding.rbHistory.setTypeface(null, Typeface.BOLD);
            binding.rbMyLike.setTypeface(null, Typeface.NORMAL);
            EventTracker.getInstance().logEventWithParams("history_show", kotlin.collections.MapsKt.mapOf(
                    new Pair<>("FromPage", "Tab")));
        }
        // Runs after both branches, so the load always uses the flag value set just above.
        tabState.loadData(tabState.isFirstLoad);
    }
}
