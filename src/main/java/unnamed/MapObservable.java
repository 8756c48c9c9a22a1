/*
 * Subscribes each downstream observer to the source through a fresh wrapper built from mapper;
 * mapType picks the wrapper class and the int passed to it.
 */
package unnamed;

public final class MapObservable extends UpstreamObservable {
    public final int mapType;

    public final MapperFunction mapper;

    public MapObservable(
        Observable source, MapperFunction mapper, int mapType) {
        super(source);
        this.mapType = mapType;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        // Mapping: 0 and 1 give MapObserver with the same number, and 2 gives BufferObserver with
        // 1. Then 3 gives MapObserver with 2, 4 gives MapObserver with 3, and any other value
        // gives MapObserver with 4. So from 3 upward the wrapper's number is one less than
        // mapType.
        switch(mapType) {
            case 0: {
                MapObserver mapObserver = new MapObserver(observer, this.mapper, 0);
                this.source.subscribe(mapObserver);
                return;
            }
            case 1: {
                MapObserver mapObserver = new MapObserver(observer, this.mapper, 1);
                this.source.subscribe(mapObserver);
                return;
            }
            case 2: {
                BufferObserver bufferObserver = new BufferObserver(observer, this.mapper, 1);
                this.source.subscribe(bufferObserver);
                return;
            }
            case 3: {
                MapObserver mapObserver = new MapObserver(observer, this.mapper, 2);
                this.source.subscribe(mapObserver);
                return;
            }
            case 4: {
                MapObserver mapObserver = new MapObserver(observer, this.mapper, 3);
                this.source.subscribe(mapObserver);
                return;
            }
            default: {
                MapObserver mapObserver = new MapObserver(observer, this.mapper, 4);
                this.source.subscribe(mapObserver);
            }
        }

    }
}
