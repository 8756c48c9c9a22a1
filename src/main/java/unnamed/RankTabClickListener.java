/*
 * Switches a ranking card between its three lists when a tab label is clicked. Each instance is
 * built with a fixed tab index plus the same three RecyclerViews and view holder, so several
 * listeners share state only through those views. onClick shows the chosen list, hides the other
 * two, and restyles the hot, new and author labels with the selected or unselected background and
 * text colour. The outcome depends only on the stored index, not on which view was clicked.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

import java.util.HashMap;

public final class RankTabClickListener implements View.OnClickListener {
    /**
     * Tab to select: 0 is the hot list, 1 is the new list, and any other value is the author list.
     */
    public final int tab;

    /**
     * Supplies mContext, which is used to resolve the two rank text colours.
     */
    public final RankDelegate delegate;

    public final RecyclerView hotList;

    public final RecyclerView newList;

    public final RecyclerView authorList;

    public final SimpleViewHolder holder;

    /**
     * The three lists are taken in hot, new, author order to match the branches in onClick;
     * swapping them would show the wrong list for a tab.
     */
    public RankTabClickListener(RankDelegate rankDelegate, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, SimpleViewHolder simpleViewHolder, int i) {
        this.tab = i;
        this.delegate = rankDelegate;
        this.hotList = recyclerView;
        this.newList = recyclerView2;
        this.authorList = recyclerView3;
        this.holder = simpleViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.tab) {
            case 0:
                {
                    // GONE rather than INVISIBLE, so the hidden lists take no space and the
                    // visible one fills the card.
                    this.hotList.setVisibility(View.VISIBLE);
                    this.newList.setVisibility(View.GONE);
                    this.authorList.setVisibility(View.GONE);
                    // All three labels are restyled on each click, because the listener does not
                    // know which tab was selected before.
                    this.holder.getView(R.id.hot_tv).setBackgroundResource(R.drawable.bg_rank_selected);
                    this.holder.getView(R.id.new_tv).setBackgroundResource(R.drawable.bg_rank_unselected);
                    this.holder.getView(R.id.author_tv).setBackgroundResource(R.drawable.bg_rank_unselected);
                    // Text colours are resolved through the delegate's context on every click, not
                    // cached.
                    this.holder.setTextColor(R.id.hot_tv, this.delegate.mContext.getResources().getColor(R.color.color_rank_text_selected));
                    this.holder.setTextColor(R.id.new_tv, this.delegate.mContext.getResources().getColor(R.color.color_rank_text_unselected));
                    this.holder.setTextColor(R.id.author_tv, this.delegate.mContext.getResources().getColor(R.color.color_rank_text_unselected));
                    new HashMap<>().put("type", "Hotshot");
                    StatsReporter.getInstance();
                    return;
                }
            // Mirrors case 0, with the new list and its label selected.
            case 1:
                {
                    this.hotList.setVisibility(View.GONE);
                    this.newList.setVisibility(View.VISIBLE);
                    this.authorList.setVisibility(View.GONE);
                    this.holder.getView(R.id.hot_tv).setBackgroundResource(R.drawable.bg_rank_unselected);
                    this.holder.getView(R.id.new_tv).setBackgroundResource(R.drawable.bg_rank_selected);
                    this.holder.getView(R.id.author_tv).setBackgroundResource(R.drawable.bg_rank_unselected);
                    this.holder.setTextColor(R.id.hot_tv, this.delegate.mContext.getResources().getColor(R.color.color_rank_text_unselected));
                    this.holder.setTextColor(R.id.new_tv, this.delegate.mContext.getResources().getColor(R.color.color_rank_text_selected));
                    this.holder.setTextColor(R.id.author_tv, this.delegate.mContext.getResources().getColor(R.color.color_rank_text_unselected));
                    new HashMap<>().put("type", "New Popular");
                    StatsReporter.getInstance();
                    return;
                }
            // Any index other than 0 or 1 selects the author list.
            default:
                {
                    this.hotList.setVisibility(View.GONE);
                    this.newList.setVisibility(View.GONE);
                    this.authorList.setVisibility(View.VISIBLE);
                    this.holder.getView(R.id.hot_tv).setBackgroundResource(R.drawable.bg_rank_unselected);
                    this.holder.getView(R.id.new_tv).setBackgroundResource(R.drawable.bg_rank_unselected);
                    this.holder.getView(R.id.author_tv).setBackgroundResource(R.drawable.bg_rank_selected);
                    this.holder.setTextColor(R.id.hot_tv, this.delegate.mContext.getResources().getColor(R.color.color_rank_text_unselected));
                    this.holder.setTextColor(R.id.new_tv, this.delegate.mContext.getResources().getColor(R.color.color_rank_text_unselected));
                    this.holder.setTextColor(R.id.author_tv, this.delegate.mContext.getResources().getColor(R.color.color_rank_text_selected));
                    new HashMap<>().put("type", "Star Author");
                    StatsReporter.getInstance();
                    return;
                }
        }
    }
}
