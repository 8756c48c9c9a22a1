/*
 * Completable operator that, for each downstream observer, subscribes a SourceObserver built from
 * the mapper and the delayErrors flag to the source Observable.
 */
package unnamed;

public final class TransformingObservable extends CompletableSourceSubscriber implements RxOperator {
    public final boolean delayErrors;
    public final CompletableMapper mapper;
    public final Observable source;

    public TransformingObservable(Observable observable, CompletableMapper mapper, boolean delayErrors) {
        this.source = observable;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public final Observable toObservable() {
    // The Observable form wraps the same source, mapper and flag in a DelayedObservable with kind
    // 0.
    return new DelayedObservable(this.source, this.mapper, this.delayErrors, 0);
    }

    @Override
   public final void subscribeActual(DownstreamCompletableObserver completableObserver) {
        SourceObserver handler = new SourceObserver(completableObserver, this.mapper, this.delayErrors);
        this.source.subscribe(handler);
    }
}
