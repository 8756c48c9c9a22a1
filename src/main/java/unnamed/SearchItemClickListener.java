/*
 * Click handler for one search result row. It builds a DetailItemForPlay from the SearchBean,
 * opens the detail screen, reports the drama's numeric id through EventReporter.reportPay, and
 * logs a tracking event. mode picks the variant: 0 tags the navigation as search and chooses the
 * event from the adapter's mode. Any other value tags it as search_suggest and always logs
 * search_suggest_click.
 */
package unnamed;

import android.view.View;

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay;
import com.shorts.wave.drama.ui.search.bean.SearchBean;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SearchItemClickListener implements View.OnClickListener {
    public final int mode;

    public final SearchResultAdapter adapter;
    public final SearchBean searchBean;

    /**
     * Row position from the adapter; every logged position is one less, so position 3 is logged as
     * "2".
     */
    public final int position;

    public SearchItemClickListener(SearchBean searchBean, SearchResultAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.searchBean = searchBean;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        switch (this.mode){
            case 0: {
                String dramaId = this.searchBean.getDramaId();
                String title = this.searchBean.getTitle();
                String chapterId = this.searchBean.getChapterId();
                int chapterTotal = this.searchBean.getChapterTotal();
                String cover = this.searchBean.getCover();
                // Only the id, title, cover, chapter id and chapter total come from the bean; the
                // remaining arguments are fixed values.
                DetailItemForPlay data = new DetailItemForPlay(dramaId, title, cover, chapterId, "", chapterTotal, 1, null, "", 0L, 0L);
                DramaDetailNavigator.openDetail(adapter.activity, data, "search");
                int i = EventReporter.reportCounter;
                // The integer id is sent as its decimal string, so 42 becomes "42".
                EventReporter.reportPay(String.valueOf(this.searchBean.getDramaIntId()));


                // Ordinal 1 logs search_suggest_click, 2 logs search_result_click, and every other
                // ordinal logs search_treading_click. All three carry the same parameters,
                // including the from label taken from SearchResultAdapter.contentLabel.
                int label = adapter.mode.ordinal();
                if (label == 1) {
                    EventTracker.getInstance().logEventWithParams("search_suggest_click", MapsKt.mapOf(new Pair("dramaId", this.searchBean.getDramaId()), new Pair("name", this.searchBean.getTitle()), new Pair("position", String.valueOf(this.position - 1)), new Pair("from", SearchResultAdapter.contentLabel(this.searchBean))));
                }else if (label == 2){

                    EventTracker.getInstance().logEventWithParams("search_result_click", MapsKt.mapOf(new Pair("dramaId", this.searchBean.getDramaId()), new Pair("name", this.searchBean.getTitle()), new Pair("position", String.valueOf(this.position - 1)), new Pair("from", SearchResultAdapter.contentLabel(this.searchBean))));
                }
                else{
                    EventTracker.getInstance().logEventWithParams("search_treading_click", MapsKt.mapOf(new Pair("dramaId", this.searchBean.getDramaId()), new Pair("name", this.searchBean.getTitle()), new Pair("position", String.valueOf(this.position - 1)), new Pair("from", SearchResultAdapter.contentLabel(this.searchBean))));

                }

            return;
            }
            default:{
                String dramaId = this.searchBean.getDramaId();
                String title = this.searchBean.getTitle();
                String chapterId = this.searchBean.getChapterId();
                int chapterTotal = this.searchBean.getChapterTotal();
                String cover = this.searchBean.getCover();
                DetailItemForPlay data = new DetailItemForPlay(dramaId, title, cover, chapterId, "", chapterTotal, 1, null, "", 0L, 0L);
                DramaDetailNavigator.openDetail(adapter.activity, data, "search_suggest");
                int i = EventReporter.reportCounter;
                EventReporter.reportPay(String.valueOf(this.searchBean.getDramaIntId()));
                // Unlike mode 0, this event has no from parameter.
                EventTracker.getInstance().logEventWithParams("search_suggest_click", MapsKt.mapOf(new Pair("dramaId", this.searchBean.getDramaId()), new Pair("name", this.searchBean.getTitle()), new Pair("position", String.valueOf(this.position - 1))));

                return;
            }
        }




    }
}
