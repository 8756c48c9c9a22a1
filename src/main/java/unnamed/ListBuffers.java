/*
 * Mutable holder for four lists plus load, version, expansion and selection state. clearAll
 * empties the lists but leaves the scalar fields unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class ListBuffers {
    public ArrayList primaryList;
    public ArrayList secondaryList;
    public boolean isLoaded;
    public ArrayList tertiaryList;
    public ArrayList quaternaryList;
    public int version;
    public boolean expanded;
    public int selectedIndex;

    public final void clearAll() {
        // Each list must be assigned first; a null list throws NullPointerException here.
        this.primaryList.clear();
        this.secondaryList.clear();
        this.tertiaryList.clear();
        this.quaternaryList.clear();
    }
}
