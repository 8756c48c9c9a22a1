/*
 * Relays start, stop and destroy lifecycle events to each ImageTarget in a weakly keyed set, so a
 * target referenced nowhere else can be collected and leave the set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleListener {
    public final Set listeners =
            Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onDestroy() {
        // Loops over what Constants.getSnapshot returns for the set, cast to a list of
        // ImageTarget, so every member added must be an ImageTarget.
        for (ImageTarget target : (ArrayList<ImageTarget>) Constants.getSnapshot(this.listeners)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (ImageTarget target : (ArrayList<ImageTarget>) Constants.getSnapshot(this.listeners)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (ImageTarget target : (ArrayList<ImageTarget>) Constants.getSnapshot(this.listeners)) {
            target.onStop();
        }
    }
}
