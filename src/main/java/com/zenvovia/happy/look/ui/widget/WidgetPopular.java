/*
 * Fills the shared drama list widget layout with the server's play rank. updateViews hands off to
 * updateWidget, which keeps its own WidgetPopularContinuation. A first call looks up NetService,
 * saves the context and views into the continuation and calls getPlayRank. If that call suspends,
 * the later resumed call restores the context and views and reads the answer from the
 * continuation's result. Either way the dramas go to showDramas.
 */
package com.zenvovia.happy.look.ui.widget;

import android.content.Context;
import android.widget.RemoteViews;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.zenvovia.happy.look.net.HttpResponse;
import com.zenvovia.happy.look.net.NetService;
import com.zenvovia.happy.look.utils.recommend.PopularRecommend;
import com.zenvovia.happy.look.utils.recommend.PopularRecommendResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import unnamed.AppComponent;
import unnamed.AppContextHolder;
import unnamed.NetServiceEntryPoint;
import unnamed.ServiceLocator;
import unnamed.WidgetPopularContinuation;

/** The home-screen widget of the server's most played dramas (v3/play_rank). */
public final class WidgetPopular extends BaseWidgetProvider {
    @Override
    public int getLayoutId() {
        return R.layout.widget_drama_list;
    }

    @Override
    public Object updateViews(Context context, RemoteViews remoteViews, Continuation<? super RemoteViews> continuation) {
        return updateWidget(context, remoteViews, continuation);
    }

    /**
     * The suspend updateWidget as kotlinc compiles it, its state kept in WidgetPopularContinuation:
     * label 0 asks the server for its play rank, label 1 (resumed with the answer) shows up to three
     * of its dramas; a failed call shows none.
     */
    public Object updateWidget(Context context, RemoteViews remoteViews, Continuation continuation) {
        WidgetPopularContinuation cont;
        // A WidgetPopularContinuation with its top bit set is reused with that bit cleared; any
        // other continuation is wrapped in a new one.
        if (continuation instanceof WidgetPopularContinuation && (((WidgetPopularContinuation) continuation).resultFlags & Integer.MIN_VALUE) != 0) {
            cont = (WidgetPopularContinuation) continuation;
            cont.resultFlags -= Integer.MIN_VALUE;
        } else {
            cont = new WidgetPopularContinuation(this, continuation);
        }
        NetService service = null;
        if (cont.resultFlags == 0) {
            ResultKt.throwOnFailure(cont.result);
            service = (NetService) ((AppComponent) ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint.class))
                    .getNetServiceProvider().get();
            // Stored before the network call, since a resumed call gets its context and views back
            // only from the continuation.
            cont.context = context;
            cont.remoteViews = remoteViews;
            cont.resultFlags = 1;
        } else {
            context = cont.context;
            remoteViews = cont.remoteViews;
        }
        List<List<String>> dramas = new ArrayList<>();
        try {
            Object response = cont.result;
            if (service != null) {
                response = service.getPlayRank(cont);
                // Returning the suspended marker hands the wait to the caller; the answer later
                // arrives through cont.
                if (response == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return response;
            }
            ResultKt.throwOnFailure(response);
            PopularRecommendResponse data = ((HttpResponse<PopularRecommendResponse>) response).getData();
            if (data != null && data.getList() != null) {
                for (PopularRecommend item : data.getList()) {
                    // Null items are skipped. Each entry holds drama id, episode id, title and
                    // cover, the order in which showDramas reads them by index.
                    if (item != null) dramas.add(Arrays.asList(item.getDramaId(), item.getChapterId(), item.getDramaTitle(), item.getDramaCover()));
                }
            }
        } catch (Exception e) {
            // A failed call or a bad answer drops any dramas already collected, so showDramas
            // shows the empty text instead.
            dramas.clear();
        }
        return showDramas(context, remoteViews, context.getString(R.string.widget_popular), "PopularWidget", dramas);
    }
}
