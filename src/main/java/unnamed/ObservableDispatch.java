/*
 * An Observable operator whose wiring in subscribeActual depends on kind. Kind 0 shares a two-slot
 * ZipArray between the main observer and the inner observers. Kind 1 wraps downstream in a
 * ConcatObserver that is handed other. Any other kind uses a MergeObserver, whose otherObserver
 * subscribes to other.
 */
package unnamed;

public final class ObservableDispatch extends Observable2 {
	public final int kind;
	public final ObservableSource other;

	public ObservableDispatch(Observable source, ObservableSource other, int kind) {
		super(source);
		this.kind = kind;
		this.other = other;
	}

	@Override
	public final void subscribeActual(Observer3 downstream) {
		switch (kind) {
			case 0:
				DownstreamObserver mainObserver = new DownstreamObserver(downstream);
				ZipArray mainDisposable = new ZipArray(2);
				mainObserver.onSubscribe(mainDisposable);
				ZipObserver innerObserver = new ZipObserver(mainObserver, mainDisposable);
				ZipInnerObserver otherObserver = new ZipInnerObserver(mainDisposable, innerObserver, mainObserver);
				// In kinds 0 and 2, other is subscribed before source, so its observer is attached
				// before source can emit.
				other.subscribe(otherObserver);
				source.subscribe(innerObserver);
				break;
			case 1:
				ConcatObserver parent = new ConcatObserver(downstream, other);
				downstream.onSubscribe(parent.disposable);
				source.subscribe(parent);
				break;
			default:
				MergeObserver observer = new MergeObserver(downstream);
				downstream.onSubscribe(observer);
				other.subscribe(observer.otherObserver);
				source.subscribe(observer);
		}
	}
}
