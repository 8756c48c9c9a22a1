/*
 * Notified when one list changes, or when a pair of lists changes together.
 */
package unnamed;

import java.util.ArrayList;

public interface ListCallback {
    void onSingleListChanged(ArrayList list);

    void onDualListChanged(ArrayList list1, ArrayList list2);
}
