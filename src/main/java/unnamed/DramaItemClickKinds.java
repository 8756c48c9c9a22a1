/*
 * One View.OnClickListener serves three click kinds chosen by type, with extra and target holding
 * the objects each kind needs. onClick casts them according to type and passes the drama item or
 * text, plus position, to the owner's callback. A null callback makes the click do nothing beyond
 * kind 5's logging, and any other type is ignored.
 */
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
 * DramaItemClickListener's kinds 3, 5 and 10, whose holders no built file holds (DramaPlayHolder,
 * TextItemAdapter) or only a left-out one does (DramaRankAdapter); nothing in the first commit builds
 * them with these kinds. The listener keeps its other kinds.
 */
public final class DramaItemClickKinds implements View.OnClickListener {
    public final int type;
    public final Object extra;
    public final Object target;
    public final int position;

    /**
     * Always type 3, where extra is the holder whose clickListener receives the item.
     */
    public DramaItemClickKinds(DramaPlayHolder extra, DramaInfoItem target, int position) {
        this.type = 3;
        this.extra = extra;
        this.target = target;
        this.position = position;
    }

    /**
     * Argument order is target, extra, position, type. The caller must pair each type with the
     * objects onClick casts for it, or the click ends in a ClassCastException. Kind 5 expects
     * target to be a DramaInfoItem and extra a DramaRankAdapter; kind 10 expects target to be a
     * TextItemAdapter and extra the String to hand on.
     */
    public DramaItemClickKinds(Object target, Object extra, int position, int type) {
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
            case 3:
                Callback callback = ((DramaPlayHolder) extra).clickListener;
                if (callback != null) {
                    callback.invoke((DramaInfoItem) target, Integer.valueOf(position));
                    return;
                }
                return;
            case 5:
                // Logs home_drama_click with the title, the integer id as text and a fixed place
                // before the listener check, so the event is sent even when no listener is set.
                EventTracker analytics23 = EventTracker.getInstance();
                DramaInfoItem item3 = (DramaInfoItem) target;
                analytics23.logEventWithParams("home_drama_click", kotlin.collections.MapsKt.mapOf(new Pair("drama_name", item3.getDrama_title()), new Pair("drama_int_id", String.valueOf(item3.getDrama_intid())), new Pair("drama_place", "home_new_type_fragment")));
                Callback callback3 = ((DramaRankAdapter) extra).itemClickListener;
                if (callback3 != null) {
                    callback3.invoke(item3, Integer.valueOf(position));
                    return;
                }
                return;
            case 10:
                Callback textListener = ((TextItemAdapter) target).listener;
                if (textListener != null) {
                    textListener.invoke(Integer.valueOf(position), (String) extra);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
