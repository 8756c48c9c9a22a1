/*
 * Holds one list reference exactly as passed in, without copying it.
 */
package unnamed;

import java.util.List;

public final class ItemListWrapper {
    public final List items;

    public ItemListWrapper(List items) {
        this.items = items;
    }
}
