package unnamed;

import android.view.View;

import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Target types by kind: 0 ESBookDetailActivity, 1 LibraryFragment, 2 ConcatObserver, 3
 * ExecutionTask, any other value DisposableCallbackObserver. A kind that does not match its target
 * throws ClassCastException.
 */
public final class RxObserverAdapter implements Observer3 {
    // selects which kind of target this observer forwards to
    public final int kind;
    public final Object target;

    public RxObserverAdapter(Object target2, int kind2) {
        this.kind = kind2;
        this.target = target2;
    }

    private final void onErrorStub(Throwable th) {
    }

    private final void onDisposeStub() {
    }

    private final void onStartStub() {
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                // Completion only ends the refresh; data and status views are handled in onNext
                // and onError.
                SmartRefreshLayout smartRefreshLayout = ((LibraryFragment) this.target).refreshLayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                return;
            case 2:
                ((ConcatObserver) this.target).downstream.onComplete();
                return;
            case 3:
                ExecutionTask task = (ExecutionTask) this.target;
                // The upstream is disposed before the task completes.
                task.upstream.dispose();
                task.complete();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                LibraryFragment libraryFragment = (LibraryFragment) this.target;
                Disposable disposable = libraryFragment.disposable;
                // On error the shelf subscription is also disposed. Then the loading view is
                // hidden and the error view shown before the refresh ends.
                if (disposable != null && !disposable.isDisposed()) {
                    libraryFragment.disposable.dispose();
                }
                AppLogger.logError("LibraryFragment", "load shelf data error:" + e.toString());
                View view = libraryFragment.loadingView;
                if (view != null) {
                    view.setVisibility(8);
                }
                View view2 = libraryFragment.errorView;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                SmartRefreshLayout smartRefreshLayout = libraryFragment.refreshLayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                return;
            case 2:
                ((ConcatObserver) this.target).downstream.onError(e);
                return;
            case 3:
                ExecutionTask task = (ExecutionTask) this.target;
                task.upstream.dispose();
                task.downstream.onError(e);
                return;
            default:
                DisposableCallbackObserver disposableCallbackObserver = (DisposableCallbackObserver) this.target;
                DisposableHelper.disposeAtomic((AtomicReference) disposableCallbackObserver.upstream);
                ((DownstreamObserver) disposableCallbackObserver.downstream).onError(e);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                ESBookDetailActivity eSBookDetailActivity = (ESBookDetailActivity) this.target;
                if (!eSBookDetailActivity.isUIFinish()) {
                    Thread.currentThread().getName();
                    AppLogger.logInfo("rxjavainfo");
                    // A null or empty list keeps the previous result, and nothing is stored once
                    // isUIFinish is true.
                    if (list != null && list.size() > 0) {
                        eSBookDetailActivity.resultList = list;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                List list2 = (List) obj;
                LibraryFragment libraryFragment = (LibraryFragment) this.target;
                Disposable disposable = libraryFragment.disposable;
                if (disposable != null && !disposable.isDisposed()) {
                    // The subscription is disposed on the first item. The adapter is then filled
                    // from loadLocalBooks.
                    libraryFragment.disposable.dispose();
                }
                if (!libraryFragment.isUIFinish()) {
                    libraryFragment.adapter.setData(libraryFragment.loadLocalBooks());
                    SmartRefreshLayout smartRefreshLayout = libraryFragment.refreshLayout;
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    libraryFragment.refreshHistoryView();
                    libraryFragment.hideStatus();
                    return;
                }
                return;
            case 2:
                ((ConcatObserver) this.target).downstream.onNext(obj);
                return;
            case 3:
                ((ExecutionTask) this.target).emitNext();
                return;
            // Stores the latest value that the combining observer reads in its onNext. Completion
            // of this source does nothing.
            default:
                ((DisposableCallbackObserver) this.target).lazySet(obj);
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        switch (this.kind) {
            case 0:
                ((ESBookDetailActivity) this.target).disposable = d;
                Thread.currentThread().getName();
                AppLogger.logInfo("rxjavainfo");
                return;
            case 1:
                ((LibraryFragment) this.target).disposable = d;
                return;
            case 2:
                ResultSubject subject = ((ConcatObserver) this.target).subject;
                DisposableHelper.validate(subject, d);
                return;
            case 3:
                // setOnce keeps only the first disposable for the task.
                DisposableHelper.setOnce(((ExecutionTask) this.target).upstreamRef, d);
                return;
            default:
                DisposableHelper.setOnce((AtomicReference) ((DisposableCallbackObserver) this.target).onCompleteAction, d);
                return;
        }
    }
}
