/*
 * Zips two sources through a Zipper into a single-result stream. Subscribing builds a
 * ZipCoordinator sized by bufferSize and gives it to the observer. It then subscribes the
 * coordinator's two inner observers to the first source and the second, in that order.
 * asObservable exposes the same inputs as a ZipObservable.
 */
package unnamed;

public final class PairZipObservable extends RxSourceBase implements RxOperator {
    public final ObservableSource first;
    public final ObservableSource second;
    public final Zipper zipper;
    public final int bufferSize;

    public PairZipObservable(ObservableSource observableSource, ObservableSource observableSource2, Zipper zipper, int i) {
        this.first = observableSource;
        this.second = observableSource2;
        this.zipper = zipper;
        this.bufferSize = i;
    }

    @Override
    public final Observable asObservable() {
        Zipper zipper = this.zipper;
        ObservableSource observableSource = this.first;
        ObservableSource observableSource2 = this.second;
        int i = this.bufferSize;
        return new ZipObservable(observableSource, observableSource2, zipper, i);
    }

    @Override
    public final void subscribeActual(SingleStreamObserver observer) {
        ZipCoordinator zipCoordinator = new ZipCoordinator(observer, this.bufferSize, this.first, this.second, this.zipper);
        // onSubscribe runs before either source is subscribed, so the observer holds the
        // coordinator before any value can arrive.
        observer.onSubscribe(zipCoordinator);
        // Index 0 of inners pairs with source1 and index 1 with source2.
        ZipInnerObserver[] zipInnerObserverArr = (ZipInnerObserver[]) zipCoordinator.inners;
        zipCoordinator.source1.subscribe(zipInnerObserverArr[0]);
        zipCoordinator.source2.subscribe(zipInnerObserverArr[1]);
    }
}
