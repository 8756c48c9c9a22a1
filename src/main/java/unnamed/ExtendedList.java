package unnamed;

import java.util.List;

/**
 * A List that also carries the IterableMarker type and adds no members.
 */
public interface ExtendedList<E> extends IterableMarker, List<E> {
}
