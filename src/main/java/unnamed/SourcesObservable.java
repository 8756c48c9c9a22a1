/*
 * Feeds a set of ObservableSources to one observer, taking them from sources or, when that is
 * null, from sourceIterable. Mode 0 builds a ConcatMapSubscriber and any other mode builds a
 * FlatMapSubscriber, each sized to the source count. The observer gets onSubscribe before any
 * source is subscribed. With no sources the observer is completed at once and no subscriber is
 * built.
 */
package unnamed;

import java.util.Iterator;

public final class SourcesObservable extends Observable {
    public final int mode;

    public final ObservableSource[] sources;

    public final Iterable sourceIterable;

    public final CompletableMapper errorMode;

    public final int prefetch;

    public final boolean delayError;

    public SourcesObservable(
        ObservableSource[] sources,
        Iterable sourceIterable,
        CompletableMapper errorMode,
        int prefetch,
        boolean delayError,
        int mode) {
        super();
        this.mode = mode;
        this.sources = sources;
        this.sourceIterable = sourceIterable;
        this.errorMode = errorMode;
        this.prefetch = prefetch;
        this.delayError = delayError;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        switch (mode) {
            case 0: {
                ObservableSource[] b2 = this.sources;
                // len counts the filled slots; after growth the array can be longer than len.
                int len;
                if (b2 == null) {
                    b2 = new Observable[8];
                    len = 0;

                    // Collects the sources, growing the array by a quarter when full.
                    for (Iterator iterator = this.sourceIterable.iterator();
                         iterator.hasNext(); b2[len++] = (ObservableSource) iterator.next()) {
                        // The loop body grows the array before the update clause stores the next
                        // item, so a store never lands past the end. For example, 8 slots grow to
                        // 10, then 12, then 15, then 18.
                        if (len == b2.length) {
                            ObservableSource[] s2 = new ObservableSource[len + (len >> 2)];
                            System.arraycopy(b2, 0, s2, 0, len);
                            b2 = s2;
                        }
                    }
                } else {
                    // A given array is used whole, with every slot counted.
                    len = b2.length;
                }

                if (len == 0) {
                    EmptyDisposable.complete(observer);
                } else {
                    CompletableMapper errorMode = this.errorMode;
                    int prefetch = this.prefetch;
                    boolean delayError = this.delayError;
                    // Built with len, the item count, not with the array length.
                    ConcatMapSubscriber s = new ConcatMapSubscriber(len, prefetch, errorMode, observer, delayError);
                    // onSubscribe comes first so the downstream can cancel. The loop then checks
                    // cancelled and done before each subscribe and stops early if either is set.
                    s.downstream.onSubscribe(s);

                    for (int i = 0;
                         i < s.innerObservers.length && !s.cancelled && !s.done;
                         ++i) {
                        b2[i].subscribe(s.innerObservers[i]);
                    }
                }
                return;
            }
            default: {
                ObservableSource[] b = this.sources;
                int len;
                if (b == null) {
                    b = new Observable[8];
                    len = 0;

                    for (Iterator iterator = this.sourceIterable.iterator();
                         iterator.hasNext(); b[len++] = (ObservableSource) iterator.next()) {
                        if (len == b.length) {
                            ObservableSource[] s2 = new ObservableSource[len + (len >> 2)];
                            System.arraycopy(b, 0, s2, 0, len);
                            b = s2;
                        }
                    }
                } else {
                    len = b.length;
                }

                if (len == 0) {
                    EmptyDisposable.complete(observer);
                } else {
                    CompletableMapper errorMode = this.errorMode;
                    boolean delayError = this.delayError;
                    FlatMapSubscriber s = new FlatMapSubscriber(len, errorMode, observer, delayError);
                    int prefetch = this.prefetch;

                    for (int i = 0;
                         i < s.innerObservers.length;
                         ++i) {
                        // Each inner observer is made here with prefetch, before any source is
                        // subscribed.
                        s.innerObservers[i] = new InnerObserver(s, prefetch);
                    }

                    // lazySet writes 0 to s's own atomic value with ordered semantics before
                    // onSubscribe hands s out.
                    s.lazySet(0);
                    s.downstream.onSubscribe(s);

                    // This loop checks only cancelled, not done as mode 0 does.
                    for (int i = 0;
                         i < s.innerObservers.length && !s.cancelled;
                         ++i) {
                        b[i].subscribe(s.innerObservers[i]);
                    }
                }
                return;
            }
        }

    }
}
