/*
 * Builds one of three operators over the same upstream Observable, chosen by kind. Kinds 0 and 1
 * map items through the MapperFunction held in source and pass the kind on as the mapping mode.
 * Any other kind treats source as a Callable that supplies a Collection. toObservable and
 * subscribeActual follow the same choice: one returns an operator object, the other wires a
 * subscriber directly.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class DeferredCollectionSource extends RxSourceBase implements RxOperator {
    public final int kind;

    public final Object source;
    public final Observable upstream;

    public DeferredCollectionSource(Observable observable, Object obj, int i) {
        super();
        this.kind = i;
        this.upstream = observable;
        this.source = obj;
    }

    /**
     * Always selects kind 2; here the int becomes the BoundedBuffer size rather than a kind.
     */
    public DeferredCollectionSource(Observable observable, int i) {
        super();
        this.upstream = observable;
        this.kind = 2;
        this.source = new BoundedBuffer(i);
    }

    @Override
    public final Observable toObservable() {

        switch (this.kind){
            case 0: {
                return new MapObservable(upstream, (MapperFunction) this.source, 0);

            }
            case 1: {
                return new MapObservable(upstream, (MapperFunction) this.source, 1);
            }
            default: {
                return new MultiOperatorSource(upstream, (Callable) source, 4);
            }

        }

    }

    @Override
    public final void subscribeActual(Observer2 observer2) {

        switch (this.kind){
            case 0: {
                MapObserver2 mapObserver2 = new MapObserver2(observer2, (MapperFunction) this.source,0);
                this.upstream.subscribe(mapObserver2);
                return;
            }
            case 1: {
                MapObserver2 mapObserver2 = new MapObserver2(observer2, (MapperFunction) this.source,1);
                this.upstream.subscribe(mapObserver2);
                return;
            }
            default: {
                Collection collection;
                try {
                    // Called on every subscription, so each subscriber collects into its own
                    // collection.
                    Object supplied = ((Callable) this.source).call();
                    AppUtils2.checkNotNull(supplied, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
                    collection = (Collection) supplied;
                } catch (Throwable th) {
                    // A throwing or null-returning supplier ends the subscription before upstream
                    // is subscribed. The observer receives an empty disposable and then the error.
                    AppUtils2.rethrowFatal(th);
                    observer2.onSubscribe(EmptyDisposable.INSTANCE);
                    observer2.onError(th);
                    return;
                }
                FlowableMapObserver observer = new FlowableMapObserver(observer2, collection,3);
                this.upstream.subscribe(observer);
                return;
            }

        }

    }
}
