/*
 * Forwards the result of a list-loading stream to one screen chosen by kind. Kind 0 stores the
 * subscription and gives a non-empty list to the book detail activity. Kind 1 drives the library
 * fragment's refresh state, status views and adapter. Both screens skip UI work once isUIFinish
 * reports true, and kinds other than 0 and 1 ignore every event.
 */
package unnamed;

import android.view.View;

import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Target types by kind: 0 ESBookDetailActivity, 1 LibraryFragment. A kind that does not match its
 * target throws ClassCastException. Its RxJava-internal kinds (2 ConcatObserver, 3 ExecutionTask,
 * any other value DisposableCallbackObserver) stand in RxObserverAdapterLibraryParts.
 */
public final class RxObserverAdapter implements Observer<Object> {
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
        // Kind 0 ignores completion. Kind 1 only ends the refresh on the refresh layout, and does
        // nothing if that layout is absent.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                SmartRefreshLayout smartRefreshLayout = ((LibraryFragment) this.target).getRefreshLayout();
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Kind 1 turns an error into UI state: it disposes the stored subscription if still live,
        // logs the message, hides the loading view, shows the error view and ends refresh, with
        // each view null-checked because it may be absent. Kind 0 drops errors.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                LibraryFragment libraryFragment = (LibraryFragment) this.target;
                Disposable disposable = libraryFragment.getDisposable();
                if (disposable != null && !disposable.isDisposed()) {
                    libraryFragment.getDisposable().dispose();
                }
                AppLogger.log("LibraryFragment", "load shelf data error:" + e.toString());
                View view = libraryFragment.loadingView;
                if (view != null) {
                    // 8 is View.GONE and, below, 0 is View.VISIBLE.
                    view.setVisibility(8);
                }
                View view2 = libraryFragment.errorView;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                SmartRefreshLayout smartRefreshLayout = libraryFragment.getRefreshLayout();
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Kind 0 logs and delivers only while the activity is still active and the list is
        // non-null and non-empty; a null or empty list is dropped.
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                ESBookDetailActivity eSBookDetailActivity = (ESBookDetailActivity) this.target;
                if (!eSBookDetailActivity.isUIFinish()) {
                    Thread.currentThread().getName();
                    AppLogger.log("rxjavainfo");
                    if (list != null && list.size() > 0) {
                        eSBookDetailActivity.setResultList(list);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                List list2 = (List) obj;
                LibraryFragment libraryFragment = (LibraryFragment) this.target;
                Disposable disposable = libraryFragment.getDisposable();
                // Kind 1 ignores the emitted list. After disposing the live subscription it gives
                // the adapter the books from loadLocalBooks, ends refresh, refreshes the history
                // view and hides the status views.
                if (disposable != null && !disposable.isDisposed()) {
                    libraryFragment.getDisposable().dispose();
                }
                if (!libraryFragment.isUIFinish()) {
                    libraryFragment.getAdapter().setData(libraryFragment.loadLocalBooks());
                    SmartRefreshLayout smartRefreshLayout = libraryFragment.getRefreshLayout();
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    libraryFragment.refreshHistoryView();
                    libraryFragment.hideStatus();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Each screen stores the subscription through setDisposable; kind 1's onNext and onError
        // later dispose whatever getDisposable returns if it is still live.
        switch (this.kind) {
            case 0:
                ((ESBookDetailActivity) this.target).setDisposable(d);
                Thread.currentThread().getName();
                AppLogger.log("rxjavainfo");
                return;
            case 1:
                ((LibraryFragment) this.target).setDisposable(d);
                return;
            default:
                return;
        }
    }
}
