/*
 * Wraps an upstream in one of two behaviours, fixed by which constructor ran. Mode 0 holds a
 * LazyProvider and delivers events through an ObserveOnObserver built on a new worker. Mode 1
 * holds a CompletableMapper and subscribes a FlatMapCompletableObserver.
 */
package unnamed;

public final class ObservableSourceOperator extends Observable2 {

    public final Object source;
    public final boolean delayError;
    public final int bufferSize;

    public ObservableSourceOperator(Observable upstreamSource, LazyProvider scheduler, boolean delayError, int bufferSize) {
        super(upstreamSource);
        this.mode = 0;
        this.source = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }
    /**
     * The last two arguments are in the opposite order from the other constructor (bufferSize
     * before delayError).
     */
    public ObservableSourceOperator(ObservableSource upstreamSource, CompletableMapper mapper, int bufferSize, boolean delayError) {
        super(upstreamSource);
        this.mode = 1;
        this.source = mapper;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }

    public final int mode;

    @Override
    public final void subscribeActual(Observer3 observer) {
        switch (this.mode) {
            case 0:
                LazyProvider scheduler = (LazyProvider) this.source;
                // A Dispatcher provider subscribes the observer straight to upstream, with no
                // worker and no buffering.
                if (scheduler instanceof Dispatcher) {
                    upstream.subscribe(observer);
                    return;
                }
                // Each subscription gets its own worker, so its events follow their own ordering
                // on that worker.
                Worker worker = scheduler.createWorker();
                upstream.subscribe(new ObserveOnObserver(observer, worker, delayError, bufferSize));
                return;
            default:
                CompletableMapper mapper = (CompletableMapper) this.source;
                // tryScalarSubscribe returns true when it has already handled the subscription
                // itself; only otherwise is the full observer subscribed.
                if (!AppFlags.tryScalarSubscribe(mapper, upstream, observer)) {
                    upstream.subscribe(new FlatMapCompletableObserver(bufferSize, mapper, observer, delayError));
                    return;
                }
        }
    }

}
