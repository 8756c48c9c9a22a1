/*
 * Wraps an upstream Observable and picks which buffering observer subscribes to it from mode. Mode
 * 0 uses BufferExactObserver; any other value uses BufferSkipObserver. Both receive the same
 * count.
 */
package unnamed;

public final class ObservableBufferOperator extends Observable2 {

    public final int count;
    public final int mode;

    public ObservableBufferOperator(Observable source, int count, int mode) {
        super(source);
        this.mode = mode;
        this.count = count;
    }


    @Override
    public final void subscribeActual(Observer3 observer) {
        // Each subscription creates a fresh observer, so buffers are never shared between
        // subscribers.
        switch (this.mode) {
            case 0:
                upstream.subscribe(new BufferExactObserver(observer, count));
                return;
            default:
                upstream.subscribe(new BufferSkipObserver(observer, count));
        }
    }

}
