package unnamed;

import android.view.View;

import com.zenvovia.happy.look.net.entity.DramaInfoItem;
import com.zenvovia.happy.look.ui.detail.abtest.a.DramaDetailActivity;
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB;
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

/**
 * One click listener for many list rows. type picks the branch, and target and extra must be the
 * classes that branch casts them to. Any type other than 0 to 10 takes the default branch.
 */
public final class DramaItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object extra;
    public final Object target;
    public final int position;

    /**
     * Always type 3, where extra is the holder whose clickListener receives the item.
     */
    public DramaItemClickListener(DramaPlayHolder extra, DramaInfoItem target, int position) {
        this.type = 3;
        this.extra = extra;
        this.target = target;
        this.position = position;
    }

    /**
     * Both general constructors set the same fields and differ only in parameter order.
     */
    public DramaItemClickListener(Object target, Object extra, int position, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
        this.position = position;
    }

    public DramaItemClickListener(Object target, int position, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object extra = this.extra;
        // The position captured when the listener was built, not the row's position at click time.
        int position = this.position;
        Object target = this.target;
        switch (this.type) {
            // The home_drama_click branches log before checking the listener, so the event is sent
            // even when no listener is set.
            case 0:
                Analytics2 analytics2 = Analytics2.getInstance();
                DramaInfoItem item = (DramaInfoItem) target;
                Pair pair = new Pair("drama_name", item.getDrama_title());
                Pair pair2 = new Pair("drama_int_id", String.valueOf(item.getDrama_intid()));
                String place_name = item.getPlace_name();
                analytics2.logEventWithParams("home_drama_click", EmptyMapUtil.mapOf(pair, pair2, new Pair("drama_place", place_name)));
                DramaItemCallback historyListener = ((DramaListAdapter3) extra).listener;
                if (historyListener != null) {
                    historyListener.invoke(item, Integer.valueOf(position), "HIS");
                    return;
                }
                return;
            case 1:
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) target;
                // Clicking the episode that is already selected does nothing.
                if (episodeAdapter.selectedPosition != position) {
                    Callback listener = episodeAdapter.listener;
                    if (listener != null) {
                        listener.invoke(Integer.valueOf(position), (DramaEpisodeInfoForB) extra);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                HashMap hashMap = new HashMap();
                TabInfoHolder tabInfoHolder = (TabInfoHolder) target;
                // tabTitles is indexed by the same position later passed to setCurrentItem.
                hashMap.put("From", (String) tabInfoHolder.tabTitles.get(position) + "Tab_Click");
                Analytics.getInstance();
                ((ViewPagerHolder) extra).viewPager.setCurrentItem(position);
                return;
            case 3:
                Callback callback = ((DramaPlayHolder) extra).clickListener;
                if (callback != null) {
                    callback.invoke((DramaInfoItem) target, Integer.valueOf(position));
                    return;
                }
                return;
            case 4:
                Analytics2 analytics22 = Analytics2.getInstance();
                DramaInfoItem item2 = (DramaInfoItem) target;
                // Cases 4 and 5 log a fixed place name, case 6 logs home_recommend, and cases 0
                // and 7 take the place from the item.
                analytics22.logEventWithParams("home_drama_click", EmptyMapUtil.mapOf(new Pair("drama_name", item2.getDrama_title()), new Pair("drama_int_id", String.valueOf(item2.getDrama_intid())), new Pair("drama_place", "home_new_type_fragment")));
                Callback callback2 = ((NewTypeFragmentHolder) extra).listener;
                if (callback2 != null) {
                    callback2.invoke(item2, Integer.valueOf(position));
                    return;
                }
                return;
            case 5:
                Analytics2 analytics23 = Analytics2.getInstance();
                DramaInfoItem item3 = (DramaInfoItem) target;
                analytics23.logEventWithParams("home_drama_click", EmptyMapUtil.mapOf(new Pair("drama_name", item3.getDrama_title()), new Pair("drama_int_id", String.valueOf(item3.getDrama_intid())), new Pair("drama_place", "home_new_type_fragment")));
                Callback callback3 = ((DramaRankAdapter) extra).itemClickListener;
                if (callback3 != null) {
                    callback3.invoke(item3, Integer.valueOf(position));
                    return;
                }
                return;
            case 6:
                Analytics2 analytics24 = Analytics2.getInstance();
                DramaInfoItem item4 = (DramaInfoItem) target;
                analytics24.logEventWithParams("home_drama_click", EmptyMapUtil.mapOf(new Pair("drama_name", item4.getDrama_title()), new Pair("drama_int_id", String.valueOf(item4.getDrama_intid())), new Pair("drama_place", "home_recommend")));
                Callback callback4 = ((RecommendHolder) extra).itemClickListener;
                if (callback4 != null) {
                    callback4.invoke(item4, Integer.valueOf(position));
                    return;
                }
                return;
            case 7:
                Analytics2 analytics25 = Analytics2.getInstance();
                DramaInfoItem item5 = (DramaInfoItem) target;
                Pair pair3 = new Pair("drama_name", item5.getDrama_title());
                Pair pair4 = new Pair("drama_int_id", String.valueOf(item5.getDrama_intid()));
                Pair pair5 = new Pair("drama_place", item5.getPlace_name());
                DramaFilterHolder dramaFilterHolder = (DramaFilterHolder) extra;
                // statDescription is logged as "type" and also passed as the callback's third
                // argument.
                analytics25.logEventWithParams("home_drama_click", EmptyMapUtil.mapOf(pair3, pair4, pair5, new Pair("type", dramaFilterHolder.statDescription)));
                DramaItemCallback dramaItemCallback = dramaFilterHolder.listener;
                if (dramaItemCallback != null) {
                    dramaItemCallback.invoke(item5, Integer.valueOf(position), dramaFilterHolder.statDescription);
                    return;
                }
                return;
            case 8:
                DramaSelectAdapter selectAdapter = (DramaSelectAdapter) target;
                // When not selectable, selection is left as it is, but itemClick still fires.
                if (selectAdapter.selectable) {
                    int selectedPosition = selectAdapter.selectedPosition;
                    List items = selectAdapter.items;
                    ((SelectableItem) items.get(selectedPosition)).selected = !((SelectableItem) items.get(selectAdapter.selectedPosition)).selected;
                    ((SelectableItem) extra).selected ^= true;
                    selectAdapter.notifyDataSetChanged();
                    selectAdapter.selectedPosition = position;
                }
                // itemClick is invoked without a null check, so it must be set.
                selectAdapter.itemClick.invoke(Integer.valueOf(position));
                return;
            case 9:
                DramaRankItem dramaRankItem = (DramaRankItem) target;
                DetailItemForPlay detailItemForPlay = new DetailItemForPlay(dramaRankItem.getDramaId(), dramaRankItem.getDramaTitle(), dramaRankItem.getDramaCover(), dramaRankItem.getChapterId(), "", dramaRankItem.getChapters(), 1, null, null, 0L, 0L, 1792, null);
                DramaDetailLauncher companion = DramaDetailActivity.Companion;
                RankTabHolder rankTabHolder = (RankTabHolder) extra;
                // The source tag is "rank_" plus the tab position; for example, tab 2 gives
                // "rank_2".
                String str = "rank_" + rankTabHolder.tabPosition;
                DramaDetailLauncher.openDetail(rankTabHolder.activity, detailItemForPlay, str);
                Analytics2 analytics26 = Analytics2.getInstance();
                // Logged after the detail screen is opened. position and tab position are sent as
                // strings.
                analytics26.logEventWithParams("rank_click", EmptyMapUtil.mapOf(new Pair("dramaId", dramaRankItem.getDramaId()), new Pair("name", dramaRankItem.getDramaTitle()), new Pair("position", String.valueOf(position)), new Pair("sub_tab_name", rankTabHolder.tabName), new Pair("sub_tab_position", String.valueOf(rankTabHolder.tabPosition))));
                return;
            case 10:
                Callback textListener = ((TextItemAdapter) target).listener;
                if (textListener != null) {
                    textListener.invoke(Integer.valueOf(position), (String) extra);
                    return;
                }
                return;
            default:
                ItemCallback itemCallback = ((ItemHolder2) target).callback;
                if (itemCallback != null) {
                    itemCallback.invoke(Integer.valueOf(position), (ClickData) extra);
                    return;
                }
                return;
        }
    }
}
