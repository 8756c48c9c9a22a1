package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.List;

/**
 * A List that also carries the KMappedMarker type and adds no members.
 */
public interface ExtendedList<E> extends KMappedMarker, List<E> {
}
