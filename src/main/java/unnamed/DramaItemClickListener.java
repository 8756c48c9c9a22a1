/*
 * Routes a row tap to one of several adapter, fragment or holder callbacks, chosen by the type
 * given at construction. Each branch casts target and extra to its own classes, so a wrong pairing
 * fails with a ClassCastException on the first tap. Five branches log a home_drama_click or
 * rank_click event through EventTracker before acting; the others only update selection, move a
 * pager or call back. Nothing is recomputed between clicks, because all four fields are fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import com.zenvovia.happy.look.net.entity.DramaInfoItem;
import com.zenvovia.happy.look.database.AwardBean;
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB;
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One click listener for many list rows. type picks the branch, and target and extra must be the
 * classes that branch casts them to. Any type other than 0 to 10 takes the default branch. Types 3,
 * 5 and 10, whose holders no built file holds, stand in DramaItemClickKinds (left out).
 */
public final class DramaItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value without its own case, including 3, 5 and 10, falls
     * to the default reward-record branch.
     */
    public final int type;
    public final Object extra;
    public final Object target;
    /**
     * Adapter position of the tapped row; it is passed to callbacks and also used as an index into
     * tab titles, episode selection or the language list.
     */
    public final int position;

    public DramaItemClickListener(Object target, Object extra, int position, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
        this.position = position;
    }

    /**
     * Same as the other constructor with position and extra swapped in the parameter list; both
     * leave identical state.
     */
    public DramaItemClickListener(Object target, int position, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object extra = this.extra;
        int position = this.position;
        Object target = this.target;
        switch (this.type) {
            case 0:
                EventTracker analytics2 = EventTracker.getInstance();
                DramaInfoItem item = (DramaInfoItem) target;
                Pair pair = new Pair("drama_name", item.getDrama_title());
                Pair pair2 = new Pair("drama_int_id", String.valueOf(item.getDrama_intid()));
                String place_name = item.getPlace_name();
                analytics2.logEventWithParams("home_drama_click", MapsKt.mapOf(pair, pair2, new Pair("drama_place", place_name)));
                // The Function3 callback receives the item, its position and the fixed source tag
                // HIS; with a null callback the tap is only logged.
                Function3 historyListener = ((DramaListAdapter3) extra).getCallback();
                if (historyListener != null) {
                    historyListener.invoke(item, Integer.valueOf(position), "HIS");
                    return;
                }
                return;
            case 1:
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) target;
                // A tap on the episode that is already selected does nothing, so the listener
                // fires only on a change; for example, selected 3 and tapped 5 calls listener(5,
                // episode).
                if (episodeAdapter.getSelectedPosition() != position) {
                    Function2 listener = episodeAdapter.getListener();
                    if (listener != null) {
                        listener.invoke(Integer.valueOf(position), (DramaEpisodeInfoForB) extra);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                HashMap hashMap = new HashMap();
                // Here target supplies the tab titles and extra is the fragment's binding, and the
                // tapped index must exist in getTitles(); for example, title Drama at position 1
                // gives the From value DramaTab_Click, and the pager then moves to page 1.
                HomeFragment2 tabInfoHolder = (HomeFragment2) target;
                hashMap.put("From", (String) tabInfoHolder.getTitles().get(position) + "Tab_Click");
                EventTracker.getInstance();
                ((HomeFragmentBinding) extra).viewPager.setCurrentItem(position);
                return;
            case 4:
                EventTracker analytics22 = EventTracker.getInstance();
                DramaInfoItem item2 = (DramaInfoItem) target;
                // Case 4 (and 5) logs a fixed place name, case 6 logs home_recommend, and cases 0
                // and 7 take the place from the item.
                analytics22.logEventWithParams("home_drama_click", MapsKt.mapOf(new Pair("drama_name", item2.getDrama_title()), new Pair("drama_int_id", String.valueOf(item2.getDrama_intid())), new Pair("drama_place", "home_new_type_fragment")));
                // Unlike case 0, this callback gets only the item and its position, with no source
                // tag.
                Function2 callback2 = ((DramaListAdapter2) extra).getListener();
                if (callback2 != null) {
                    callback2.invoke(item2, Integer.valueOf(position));
                    return;
                }
                return;
            case 6:
                EventTracker analytics24 = EventTracker.getInstance();
                DramaInfoItem item4 = (DramaInfoItem) target;
                analytics24.logEventWithParams("home_drama_click", MapsKt.mapOf(new Pair("drama_name", item4.getDrama_title()), new Pair("drama_int_id", String.valueOf(item4.getDrama_intid())), new Pair("drama_place", "home_recommend")));
                Function2 callback4 = ((DramaListAdapter4) extra).getItemClickListener();
                if (callback4 != null) {
                    callback4.invoke(item4, Integer.valueOf(position));
                    return;
                }
                return;
            case 7:
                EventTracker analytics25 = EventTracker.getInstance();
                DramaInfoItem item5 = (DramaInfoItem) target;
                Pair pair3 = new Pair("drama_name", item5.getDrama_title());
                Pair pair4 = new Pair("drama_int_id", String.valueOf(item5.getDrama_intid()));
                Pair pair5 = new Pair("drama_place", item5.getPlace_name());
                // The holder's stat description is both logged as the type parameter and handed to
                // the callback as its third argument, so both see the same filter label.
                DramaFilterHolder dramaFilterHolder = (DramaFilterHolder) extra;
                analytics25.logEventWithParams("home_drama_click", MapsKt.mapOf(pair3, pair4, pair5, new Pair("type", dramaFilterHolder.getStatDescription())));
                Function3 dramaItemCallback = dramaFilterHolder.getListener();
                if (dramaItemCallback != null) {
                    dramaItemCallback.invoke(item5, Integer.valueOf(position), dramaFilterHolder.getStatDescription());
                    return;
                }
                return;
            case 8:
                LanguageAdapter selectAdapter = (LanguageAdapter) target;
                // When selectable, the previously selected item and extra each flip their selected
                // flag before the refresh; for example, selected 2 and tapped 5 turns item 2 off
                // and item 5 on, then records 5. If extra is the already selected item, its flag
                // flips twice and stays set. getItemClick is called whether or not the selection
                // changed.
                if (selectAdapter.getSelectable()) {
                    int selectedPosition = selectAdapter.getSelectedPosition();
                    List items = selectAdapter.getLanguageList();
                    ((SelectableItem) items.get(selectedPosition)).selected = !((SelectableItem) items.get(selectAdapter.getSelectedPosition())).selected;
                    ((SelectableItem) extra).selected ^= true;
                    selectAdapter.notifyDataSetChanged();
                    // Recorded after the flips, so the next tap treats this row as the one to
                    // unselect.
                    selectAdapter.setSelectedPosition(position);
                }
                selectAdapter.getItemClick().invoke(Integer.valueOf(position));
                return;
            case 9:
                DramaRankItem dramaRankItem = (DramaRankItem) target;
                // Only the id, title, cover, chapter id and chapter count come from the rank
                // entry; the remaining arguments are fixed values.
                DetailItemForPlay detailItemForPlay = new DetailItemForPlay(dramaRankItem.getDramaId(), dramaRankItem.getDramaTitle(), dramaRankItem.getDramaCover(), dramaRankItem.getChapterId(), "", dramaRankItem.getChapters(), 1, null, "", 0L, 0L);
                DramaDetailNavigator companion = DramaDetailNavigator.INSTANCE;
                RankContentAdapter rankTabHolder = (RankContentAdapter) extra;
                // The source tag joins the prefix with the selected sub-tab index; for example,
                // sub-tab 2 gives rank_2, and the same index is logged as sub_tab_position.
                String str = "rank_" + rankTabHolder.getSelectedPosition();
                DramaDetailNavigator.openDetail(rankTabHolder.getActivity(), detailItemForPlay, str);
                EventTracker analytics26 = EventTracker.getInstance();
                // Logged after the detail screen has been opened, with the row position sent as a
                // string.
                analytics26.logEventWithParams("rank_click", MapsKt.mapOf(new Pair("dramaId", dramaRankItem.getDramaId()), new Pair("name", dramaRankItem.getDramaTitle()), new Pair("position", String.valueOf(position)), new Pair("sub_tab_name", rankTabHolder.getSourceTag()), new Pair("sub_tab_position", String.valueOf(rankTabHolder.getSelectedPosition()))));
                return;
            default:
                // Reached by every type without its own case. Here target must be a
                // RewardRecordAdapter and extra the row's AwardBean, and a null callback makes the
                // tap a no-op.
                RecordCallback itemCallback = ((RewardRecordAdapter) target).getCallback();
                if (itemCallback != null) {
                    itemCallback.invoke(position, (AwardBean) extra);
                    return;
                }
                return;
        }
    }
}
