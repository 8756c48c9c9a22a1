/*
 * Continuation for the widget's suspended updateWidget call: context, remote views, items and
 * state keep values across a suspension, and resuming re-enters updateWidget with this object.
 */
package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import com.zenvovia.happy.look.ui.widget.WidgetPopular;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetPopularContinuation extends ContinuationImpl {
    public Context context;
    public RemoteViews remoteViews;
    public List items;
    public Object state;
    public Object result;
    public int resultFlags;
    public final WidgetPopular widget;

    public WidgetPopularContinuation(WidgetPopular widgetPopular, Continuation continuation) {
        super(continuation);
        this.widget = widgetPopular;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // result keeps the resumed value, and the top bit of resultFlags is set before
        // updateWidget is re-entered with null for its other two arguments.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.widget.updateWidget(null, null, this);
    }
}
