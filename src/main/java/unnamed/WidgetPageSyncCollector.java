/*
 * Collects page numbers into a widget's view pager: each emitted int becomes a fresh instance that
 * holds it, jumps the pager to that page, and then resets the shared page flow to 0.
 */
package unnamed;

import com.zenvovia.happy.look.ui.widget.BaseWidgetProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class WidgetPageSyncCollector extends SuspendLambda implements Function2 {
    public int pageIndex;
    public final PagerHolder holder;

    public WidgetPageSyncCollector(PagerHolder pagerHolder, CoroutineContinuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.holder = pagerHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The value must be a Number; it is unboxed and boxed again as an Integer before create
        // copies it into pageIndex.
        int intValue = ((Number) obj).intValue();
        return ((WidgetPageSyncCollector) create(Integer.valueOf(intValue), (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // False switches to the page without smooth scrolling. A state flow skips equal values, so
        // resetting it to 0 afterwards lets a later request for the same nonzero page arrive
        // again.
        this.holder.viewPager.setCurrentItem(this.pageIndex, false);
        MutableStateFlow mutableStateFlow = BaseWidgetProvider.pageFlow;
        BaseWidgetProvider.pageFlow.setValue(new Integer(0));
        return Unit.INSTANCE;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation coroutineContinuation) {
        WidgetPageSyncCollector widgetPageSyncCollector = new WidgetPageSyncCollector(this.holder, coroutineContinuation);
        widgetPageSyncCollector.pageIndex = ((Number) obj).intValue();
        return widgetPageSyncCollector;
    }
}
